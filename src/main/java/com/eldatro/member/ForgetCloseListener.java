/*
 * Back-button handler. It closes the forgot-password screen by finishing its activity.
 */
package com.eldatro.member;

import android.view.View;

class ForgetCloseListener implements View.OnClickListener {

	final ForgetActivity activity;
	
	ForgetCloseListener(ForgetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
