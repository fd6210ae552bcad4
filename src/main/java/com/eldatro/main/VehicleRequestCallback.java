/*
 * Receives the vehicle request result for CarActivity: a vehicle is stored and shown, while a null
 * result or a failure switches to the add layout.
 */
package com.eldatro.main;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;

class VehicleRequestCallback extends RequestCallBack<Vehicle> {

	final CarActivity activity;
	
	VehicleRequestCallback(CarActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		activity.vehicle = (Vehicle) obj;
		if (activity.vehicle != null) {
			activity.showVehicle();
		} else {
			// Same fallback as onFailure: add layout shown, message layout hidden, fixed title
			// text set.
			activity.addLayout.setVisibility(View.VISIBLE);
			activity.messageLayout.setVisibility(View.GONE);
			activity.titleText.setText("\u8f66\u536b\u5f95");
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		activity.addLayout.setVisibility(View.VISIBLE);
		activity.messageLayout.setVisibility(View.GONE);
		activity.titleText.setText("\u8f66\u536b\u5f95");
	}
}
