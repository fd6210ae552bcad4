/*
 * Starts a register SMS code request after validating the form. The mobile number must have 11
 * characters and pass PhoneUtil.isPhoneNumber, the captcha must have 6, and a network must be
 * available. The number is copied into activity.mobile before any check, so it holds the typed
 * value even when validation fails. The request sends it with activity.token and is answered by
 * RegisterSendCodeCallBack.
 */
package com.eldatro.member;

import android.view.View;

import com.eldatro.api.ValidateCodeApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.PhoneUtil;
import com.eldatro.utils.ToastUtils;

class RegisterSendCodeListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterSendCodeListener(RegisterActivity activity) {

		this.activity = activity;

	}	

	public void onClick(View arg0) {
		//发送验证码到手机
		activity.mobile = activity.mobileEdit.getText().toString();
		String captcha = activity.codeEdit.getText().toString();	

		if (activity.mobile == null || activity.mobile.length() != 11) {
			ToastUtils.show(activity, "请填写手机号");
			return;
		} 
		if (!PhoneUtil.isPhoneNumber(activity.mobile)) {
			ToastUtils.show(activity, "手机号有误");
			return;
		}
		if (captcha == null || captcha.length() != 6) {
			ToastUtils.show(activity, "请填写系统验证码");
			return;
		}
		
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			ToastUtils.show(activity, "网络连接失败，请检查网络！");
			return;
		}
		// 等待
		activity.showProgress();	

		ValidateCodeApi.sendRegisterValidateCode(activity.mobile, activity.token, captcha,  new RegisterSendCodeCallBack(this));		
	}

}
