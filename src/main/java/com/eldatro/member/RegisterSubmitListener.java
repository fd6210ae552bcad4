/*
 * Checks the registration form in a fixed order: name, an 11-character mobile, a 6-character
 * verifyCode from the send-code step, a 6-character SMS code equal to it, a password of at least 6
 * characters, the privacy box ticked, then network. It stops at the first failure with a toast.
 * When all checks pass it calls MemberApi.register with the typed name, mobile, password and SMS
 * code.
 */
package com.eldatro.member;

import android.view.View;

import com.eldatro.api.MemberApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class RegisterSubmitListener implements View.OnClickListener {

	final RegisterActivity activity;
	
	RegisterSubmitListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String name = this.activity.nameEdit.getText().toString();
		String password = this.activity.passwordEdit.getText().toString();
		String checkCode = this.activity.checkEdit.getText().toString();

		// Read again from the field on every submit and written back to the activity before
		// validation.
		this.activity.mobile = this.activity.mobileEdit.getText().toString();

		// Trimming means a name of only spaces, such as "   ", is rejected.
		if (name == null || name.trim().length() < 1) {
			ToastUtils.show(this.activity, "请填写名字或昵称");
			return;
		}

		if (this.activity.mobile == null || this.activity.mobile.length() != 11) {
			ToastUtils.show(this.activity, "请填写正确的手机号码");
			return;
		}
		
		if (this.activity.verifyCode == null || this.activity.verifyCode.length() != 6) {
			ToastUtils.show(this.activity, "请先获取短信验证码");
			return;
		}
		
		if (checkCode == null || checkCode.length() != 6) {
			ToastUtils.show(this.activity, "请填写短信验证码");
			return;
		}

		if (!checkCode.equals(this.activity.verifyCode)) {
			ToastUtils.show(this.activity, "您填写的短信验证码不符");
			return;
		}

		// Only the length is checked: "abcdef" passes, "abc12" fails.
		if (password == null || password.length() < 6) {
			ToastUtils.show(this.activity, "请填写不小于6位的密码");
			return;
		}
		
		if (!this.activity.agreeCheckBox.isChecked()) {
			ToastUtils.show(this.activity, "请阅读并接受隐私政策");
			return;
		}

		boolean ok = NetworkUtils.isNetworkAvailable(this.activity);
		if (!ok) {
			ToastUtils.show(this.activity, "没有可用网络，请检查！");
			return;
		}

		this.activity.showProgress();
		MemberApi.register(name, this.activity.mobile, password, checkCode, new RegisterResultCallBack(RegisterSubmitListener.this));
	}
}
