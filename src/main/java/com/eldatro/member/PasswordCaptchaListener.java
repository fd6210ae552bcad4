/*
 * Reloads the captcha on the password screen each time the bound view is clicked.
 */
package com.eldatro.member;

import android.view.View;

class PasswordCaptchaListener implements View.OnClickListener {

	final PasswordActivity activity;

	PasswordCaptchaListener(PasswordActivity activity) {

		this.activity = activity;

	}	

	@Override
	public void onClick(View v) {
		activity.loadCaptcha();
	}
}
