/*
 * Finishes the password screen when its close view is clicked.
 */
package com.eldatro.member;

import android.view.View;

class PasswordCloseListener implements View.OnClickListener {
	
	final PasswordActivity activity;

	PasswordCloseListener(PasswordActivity activity) {
		
		this.activity = activity;

	}	

	public void onClick(View arg0) {
		 
		 activity.finish();
	}

}
