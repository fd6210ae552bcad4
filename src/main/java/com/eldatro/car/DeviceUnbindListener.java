/*
 * Click handler that starts UnbindActivity with no extras. The device screen is not finished and
 * stays beneath it.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class DeviceUnbindListener implements View.OnClickListener {

	final DeviceActivity activity;

	DeviceUnbindListener(DeviceActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UnbindActivity.class);
		activity.startActivity(intent);
	}
}
