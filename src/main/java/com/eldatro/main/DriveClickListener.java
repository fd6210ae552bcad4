/*
 * Opens DriveActivity from the car screen when the user is logged in and a device is bound;
 * otherwise the click does nothing.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.DriveActivity;

class DriveClickListener implements View.OnClickListener {

	final CarActivity activity;
	
	DriveClickListener(CarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkLogin() && activity.checkDeviceBound()) {
        	Intent intent = new Intent(activity, DriveActivity.class);
        	activity.startActivity(intent);
        }
	}
}
