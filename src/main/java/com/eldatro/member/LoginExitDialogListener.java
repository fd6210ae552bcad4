/*
 * Dialog button listener that finishes the login activity whichever button was pressed, since the
 * which argument is not checked.
 */
package com.eldatro.member;

import android.content.DialogInterface;

class LoginExitDialogListener implements android.content.DialogInterface.OnClickListener {
	 	
	final LoginActivity activity;

	LoginExitDialogListener(LoginActivity activity) {
		
		this.activity = activity;

	}	

     public void onClick(DialogInterface dialog, int which) {
    	 // 关闭Activity
    	 activity.finish();	
     }
}
