/*
 * Checks the mobile number and typed captcha, then asks the server to send a reset SMS code. The
 * checks run in order: an 11-character number, PhoneUtil's format check, a 6-character captcha,
 * then network. The first failure shows a toast and stops.
 */
package com.eldatro.member;

import android.view.View;

import com.eldatro.api.ValidateCodeApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.PhoneUtil;
import com.eldatro.utils.ToastUtils;

class ForgetSendCodeListener implements View.OnClickListener {

	final ForgetActivity activity;
	
	ForgetSendCodeListener(ForgetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Written to the activity before any check runs, so the submit step sees this value even
		// when a check below rejects it.
		this.activity.mobile = this.activity.editMobile.getText().toString();
		String checkCode = this.activity.editCode.getText().toString();

		if (this.activity.mobile == null || this.activity.mobile.length() != 11) {
			ToastUtils.show(this.activity, "请填写手机号");
			return;
		}

		if (!PhoneUtil.isValidPhone(this.activity.mobile)) {
			ToastUtils.show(this.activity, "手机号有误");
			return;
		}
		if (checkCode == null || checkCode.length() != 6) {
			ToastUtils.show(this.activity, "请填写系统验证码");
			return;
		}

		boolean ok = NetworkUtils.isNetworkAvailable(this.activity);

		if (!ok) {
			ToastUtils.show(this.activity, "网络连接失败，请检查网络！");
			return;
		}

		this.activity.showProgress();
		// The typed captcha is sent with the same token that requested the captcha image.
		ValidateCodeApi.sendResetPasswordValidateCode(this.activity.mobile, this.activity.token, checkCode, new ForgetSendCodeCallBack(ForgetSendCodeListener.this));
	}
}
