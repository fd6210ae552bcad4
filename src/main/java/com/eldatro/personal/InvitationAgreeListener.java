/*
 * Gates the invitation flow on the agreement checkbox. If the box is unchecked, a toast is shown
 * and the click stops there. If it is checked, MyQRCodeActivity is started.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

import com.eldatro.utils.ToastUtils;

class InvitationAgreeListener implements View.OnClickListener {
	final InvitationActivity activity;
	
	InvitationAgreeListener(InvitationActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View arg0) {
		// The box is read on every click, so unticking it later blocks the next click again.
		if (!activity.agreeCheckBox.isChecked()) {
			ToastUtils.showToast(activity, "\u8bf7\u8ba4\u771f\u9605\u8bfb\u5e76\u540c\u610f\u6240\u6709\u6761\u6b3e");
			return;
		}
		Intent intent = new Intent(activity,MyQRCodeActivity.class);
		activity.startActivity(intent);
	}
}
