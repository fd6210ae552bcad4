/*
 * Downloads a fresh captcha for the register screen each time the bound view is clicked.
 */
package com.eldatro.member;

import android.view.View;

class RegisterCaptchaListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterCaptchaListener(RegisterActivity activity) {

		this.activity = activity;

	}	

	public void onClick(View arg0) {
		//下载验证码
		activity.loadCaptcha();
	}
}
