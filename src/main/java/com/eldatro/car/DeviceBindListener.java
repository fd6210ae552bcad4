/*
 * Click handler that opens BindActivity from the device screen and passes a fixed string as the
 * "title" extra.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class DeviceBindListener implements View.OnClickListener {

	final DeviceActivity activity;

	DeviceBindListener(DeviceActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BindActivity.class);
		intent.putExtra("title", "更换智能盒");
		activity.startActivity(intent);
	}
}
