/*
 * Opens the forgot-password screen from the login screen. The login activity is not finished, so
 * it remains below the new one.
 */
package com.eldatro.member;

import android.content.Intent;
import android.view.View;

class OpenForgetPasswordListener implements View.OnClickListener {
	
	final LoginActivity activity;

	OpenForgetPasswordListener(LoginActivity activity) {
		
		this.activity = activity;

	}	

    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgetActivity.class);
        activity.startActivity(intent);          
    }
}
