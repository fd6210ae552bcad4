/*
 * Click handler that closes the device screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class DeviceBackListener implements View.OnClickListener {

	final DeviceActivity activity;

	DeviceBackListener(DeviceActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
