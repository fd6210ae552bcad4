/*
 * Opens CheckActivity from the car screen when the user is logged in and a device is bound;
 * otherwise the click is ignored here.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.CheckActivity;

class CheckClickListener implements View.OnClickListener {

	final CarActivity activity;
	
	CheckClickListener(CarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkLogin() && activity.checkDeviceBound()) {
        	Intent intent = new Intent(activity, CheckActivity.class);
        	activity.startActivity(intent);
        }
	}
}
