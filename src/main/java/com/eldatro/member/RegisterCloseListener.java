/*
 * Back-button handler. It closes the registration screen by finishing its activity.
 */
package com.eldatro.member;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {

	final RegisterActivity activity;
	
	RegisterCloseListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
