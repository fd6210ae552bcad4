/*
 * Handles the reset-password reply. It first dismisses the progress dialog. Result 1 disables the
 * send-code, captcha and submit buttons and shows a "password changed" toast; any other result, or
 * a failed request, shows a retry toast.
 */
package com.eldatro.member;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class ForgetResetCallBack  extends RequestCallBack<Integer> {
	
	final ForgetSubmitListener listener;
	
	ForgetResetCallBack(ForgetSubmitListener listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(Object rs) {
		if (this.listener.activity.progressDialog != null) {
			this.listener.activity.progressDialog.dismiss();
		}
		int result = (Integer) rs;
		if (result == 1) {
			this.listener.activity.btnSendCode.setEnabled(false);
			this.listener.activity.btnCode.setEnabled(false);
			// With all three buttons disabled after success, the same screen cannot send a second
			// reset.
			this.listener.activity.btnSubmit.setEnabled(false);           
			ToastUtils.show(this.listener.activity, "密码已经更改");
		} else {
			ToastUtils.show(this.listener.activity, "重设密码失败，请重试！");
		}
	}

	@Override
	public void onFailure(String reason) {
		if (this.listener.activity.progressDialog != null) {
			this.listener.activity.progressDialog.dismiss();
		}
		ToastUtils.show(this.listener.activity, "重设密码失败，请重试！");
	}
}
