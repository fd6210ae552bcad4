/*
 * Click handler that makes the device screen's glassLayout visible again, undoing
 * DeviceHideListener.
 */
package com.eldatro.car;

import android.view.View;

class DeviceShowListener implements View.OnClickListener {

	final DeviceActivity activity;

	DeviceShowListener(DeviceActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.glassLayout.setVisibility(View.VISIBLE);
	}
}
