/*
 * Dialog button handler for the start screen that continues to the main screen, whichever button
 * was pressed.
 */
package com.eldatro.main;

import android.content.DialogInterface;

class UpdateDialogOkListener implements DialogInterface.OnClickListener {
	final StartActivity activity;
	
	UpdateDialogOkListener(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.goToMain();
	}
}
