/*
 * Checks the entered mobile number and the network before saving the linker. If the activity has
 * no linker it adds a new one; otherwise it updates the existing one.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class LinkerAddSubmitListener implements View.OnClickListener {

	final LinkerAddActivity activity;

	LinkerAddSubmitListener(LinkerAddActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		String mobile = activity.mobileEdit.getText().toString();
		// Only the length is checked, after trimming. Eleven characters with spaces around them
		// pass, ten characters do not, and non-digits are not rejected.
		if (mobile == null || mobile.trim().length() != 11) {
			ToastUtils.showMessage(activity, "请填写正确的手机号码");
			return;
		}
		// 网络不可用
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			ToastUtils.showMessage(activity, "没有可用网络，请检查！");
			return;
		}

		// The trimmed number is passed on, not the raw text.
		if (activity.linker == null) {
			activity.addLinker(mobile.trim());
		} else {
			activity.updateLinker(mobile.trim());
		}
	}
}
