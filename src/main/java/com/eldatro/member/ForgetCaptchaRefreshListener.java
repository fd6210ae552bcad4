/*
 * Captcha-button handler. Each tap asks the forgot-password screen to fetch a fresh captcha image,
 * reusing that screen's token.
 */
package com.eldatro.member;

import android.view.View;

class ForgetCaptchaRefreshListener implements View.OnClickListener {

	final ForgetActivity activity;
	
	ForgetCaptchaRefreshListener(ForgetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.loadCaptcha();
	}
}
