/*
 * Handles the reply to the password-reset SMS-code request. The reply string itself is stored as
 * verifyCode: null or "9" shows a failed-or-over-limit toast, and "0" shows a user-not-found
 * toast. Any other value counts as sent, so the send button is disabled and the countdown starts.
 */
package com.eldatro.member;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class ForgetSendCodeCallBack extends RequestCallBack<String> {

	final ForgetSendCodeListener listener;
	
	ForgetSendCodeCallBack(ForgetSendCodeListener listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(Object rs) {
		if (this.listener.activity.progressDialog != null) {
			this.listener.activity.progressDialog.dismiss();
		}

		// Stored even for the "0" and "9" status replies. ForgetSubmitListener needs a 6-character
		// verifyCode, so those replies cannot pass submit.
		this.listener.activity.verifyCode = (String) rs;
		if (this.listener.activity.verifyCode == null || this.listener.activity.verifyCode.equals("9")) {
			ToastUtils.show(this.listener.activity, "验证码获取失败，或已超次数");
		} else if (this.listener.activity.verifyCode.equals("0")) {
			ToastUtils.show(this.listener.activity, "用户不存在");
		} else {
			ToastUtils.show(this.listener.activity, "验证码已发至您的手机");       
			this.listener.activity.btnSendCode.setBackground(null);
			this.listener.activity.btnSendCode.setEnabled(false);
			this.listener.activity.startCountdown();
		}
	}

	@Override
	public void onFailure(String reason) {
		if (this.listener.activity.progressDialog != null) {
			this.listener.activity.progressDialog.dismiss();
		}

		ToastUtils.show(this.listener.activity, "验证码获取失败，或已超次数");
	}
}
