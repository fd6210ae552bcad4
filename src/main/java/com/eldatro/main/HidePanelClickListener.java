/*
 * Closes the car screen's popup by hiding its popup layout and glass layout; the clicked view is
 * not inspected.
 */
package com.eldatro.main;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
	final CarActivity activity;
	
	HidePanelClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		activity.popupLayout.setVisibility(View.GONE);
    	activity.glassLayout.setVisibility(View.GONE);
	}
}
