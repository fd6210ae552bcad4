/*
 * Checks the reset form and sends the new password. It uses the mobile number saved when the SMS
 * code was requested, not the field's current text. It compares the typed SMS code with the
 * verifyCode returned by that request before calling MemberApi.resetPassword. Each failed check
 * shows a toast and returns.
 */
package com.eldatro.member;

import android.view.View;

import com.eldatro.api.MemberApi;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

class ForgetSubmitListener implements View.OnClickListener {

	final ForgetActivity activity;
	
	ForgetSubmitListener(ForgetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String password = this.activity.editPassword.getText().toString();
		String checkCode = this.activity.editCheck.getText().toString();

		if (checkCode == null || checkCode.length() != 6) {
			ToastUtils.show(this.activity, "请填写短信验证码");
			return;
		}

		// mobile stays null until the send-code button is tapped, so this check also rejects a
		// submit made before any code request.
		if (this.activity.mobile == null || this.activity.mobile.length() != 11) {
			ToastUtils.show(this.activity, "请填写正确的手机号码");
			return;
		}

		// Rejects the submit when no code was requested, or when the reply was a status such as
		// "0" or "9" instead of a 6-character code.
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

		boolean ok = NetworkUtils.isNetworkAvailable(this.activity);
		if (!ok) {
			ToastUtils.show(this.activity, "网络连接失败，请检查网络！");
			return;
		}

		this.activity.showProgress();
		MemberApi.resetPassword(this.activity.mobile, password, checkCode, new ForgetResetCallBack(ForgetSubmitListener.this));
	}
}
