/*
 * Click handler that closes the battery screen by finishing the activity that owns it.
 */
package com.eldatro.car;

import android.view.View;

class BatteryBackListener implements View.OnClickListener {

	final BatteryActivity activity;

	BatteryBackListener(BatteryActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
