/*
 * Opens VehicleActivity from the car screen once checkLogin() returns true; unlike the economy and
 * civilized clicks, it needs no bound device.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.VehicleActivity;

class VehicleClickListener implements View.OnClickListener {
	final CarActivity activity;
	
	VehicleClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		if(activity.checkLogin()) {
			Intent intent = new Intent(activity, VehicleActivity.class);
			activity.startActivity(intent);
		}
	}
}
