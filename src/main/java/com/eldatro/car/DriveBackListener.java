/*
 * Click handler that closes the drive screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class DriveBackListener implements View.OnClickListener {

	final DriveActivity activity;

	DriveBackListener(DriveActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
