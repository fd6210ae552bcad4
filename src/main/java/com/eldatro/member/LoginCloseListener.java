/*
 * Finishes the login screen when its close view is clicked.
 */
package com.eldatro.member;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
	
	final LoginActivity activity;

	LoginCloseListener(LoginActivity activity) {
		
		this.activity = activity;

	}	

	public void onClick(View arg0) {
		 
		 activity.finish();
	}

}
