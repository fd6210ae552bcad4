/*
 * Reads the registration reply after dismissing the progress dialog. Result 9 means the mobile
 * number is already registered. Result 1 means success and disables the send-code, captcha and
 * submit buttons. Any other value, or a failed request, shows a retry toast.
 */
package com.eldatro.member;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class RegisterResultCallBack extends RequestCallBack<Integer> {

	final RegisterSubmitListener listener;
	
	RegisterResultCallBack(RegisterSubmitListener listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(Object rs) {
		if (this.listener.activity.progressDialog != null) {
			this.listener.activity.progressDialog.dismiss();
		}
		int result = (Integer) rs;
		if (result == 9) {
			ToastUtils.show(this.listener.activity, "手机号码用户已经存在！");
		} else if (result == 1) {
			// With the three buttons disabled, the same form cannot be submitted again after
			// success.
			this.listener.activity.sendCodeButton.setEnabled(false);
			this.listener.activity.codeButton.setEnabled(false);
			this.listener.activity.submitButton.setEnabled(false);
			ToastUtils.show(this.listener.activity, "用户注册成功");
		} else {
			ToastUtils.show(this.listener.activity, "用户注册失败，请重试！");
		}
	}

	@Override
	public void onFailure(String reason) {
		if (this.listener.activity.progressDialog != null) {
			this.listener.activity.progressDialog.dismiss();
		}

		ToastUtils.show(this.listener.activity, "用户注册失败，请重试！");
	}
}
