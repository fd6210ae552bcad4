/*
 * Click handler that hides the device screen's glassLayout with GONE, so the layout also stops
 * taking up space.
 */
package com.eldatro.car;

import android.view.View;

class DeviceHideListener implements View.OnClickListener {

	final DeviceActivity activity;

	DeviceHideListener(DeviceActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.glassLayout.setVisibility(View.GONE);
	}
}
