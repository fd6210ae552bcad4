/*
 * Opens CivilizedActivity from the car screen only when checkLogin() and then checkDeviceBound()
 * both return true; if the login check fails, the device check is skipped.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.CivilizedActivity;

class CivilizedClickListener implements View.OnClickListener {
	final CarActivity activity;
	
	CivilizedClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		if(activity.checkLogin() && activity.checkDeviceBound()) {
			Intent intent = new Intent(activity, CivilizedActivity.class);
			activity.startActivity(intent);
		}
	}
}
