/*
 * Opens VehicleActivity from the car screen once the user is logged in; unlike the other car
 * buttons, no bound device is required.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.VehicleActivity;

class VehicleMessageClickListener implements View.OnClickListener {

	final CarActivity activity;
	
	VehicleMessageClickListener(CarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkLogin()) {
			Intent intent = new Intent(activity, VehicleActivity.class);
			activity.startActivity(intent);
		}
	}
}
