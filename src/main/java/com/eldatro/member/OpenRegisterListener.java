/*
 * Opens the register screen from the login screen. The login activity is not finished, so it stays
 * beneath the register screen.
 */
package com.eldatro.member;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener {
	
	final LoginActivity activity;

	OpenRegisterListener(LoginActivity activity) {
		
		this.activity = activity;

	}	

	public void onClick(View arg0) {
		//打开注册界面
        Intent registerIntent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(registerIntent);
		
	}

}
