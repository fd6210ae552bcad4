/*
 * Handles the reply to a register SMS code request, storing the returned string in
 * activity.verifyCode before checking it. A value of "0" means the number is already registered. A
 * 6-character value means the code was sent, so the send button is disabled and the countdown
 * starts.
 */
package com.eldatro.member;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class RegisterSendCodeCallBack extends RequestCallBack<String> {

	final RegisterSendCodeListener sendCodeListener;

	RegisterSendCodeCallBack(RegisterSendCodeListener sendCodeListener) {
		
		this.sendCodeListener= sendCodeListener;

	}	

	@Override
	public void onSuccess(Object obj) {
		// 取消等待框
		if(sendCodeListener.activity.progressDialog != null) {
			sendCodeListener.activity.progressDialog.dismiss();
		}

		sendCodeListener.activity.verifyCode = (String)obj;

		// The && binds tighter than ||, so the length test only applies when the value is not "0".
		// For example, null, "9" or "12" fail here, while "0" goes on to the registered check.
		if (sendCodeListener.activity.verifyCode == null || sendCodeListener.activity.verifyCode.equals("9")
				|| sendCodeListener.activity.verifyCode.length() != 6 && !sendCodeListener.activity.verifyCode.equals("0")) {
			ToastUtils.show(sendCodeListener.activity, "验证码获取失败，或已超次数");
			return;
		}

		if (sendCodeListener.activity.verifyCode.equals("0")) {
			// 此手机号已经注册
			ToastUtils.show(sendCodeListener.activity, "该手机号码已经注册");
			return;
		} else {			
			// 验证码已经发送到手机
			ToastUtils.show(sendCodeListener.activity, "验证码已发至您的手机");

			sendCodeListener.activity.sendCodeButton.setEnabled(false);
			sendCodeListener.activity.startCountdown();
		}
	}

	@Override
	public void onFailure(String result) {
		// 取消等待框
		if(sendCodeListener.activity.progressDialog != null) {
			sendCodeListener.activity.progressDialog.dismiss();
		}

		ToastUtils.show(sendCodeListener.activity, "验证码获取失败，或已超次数");

	}	

}
