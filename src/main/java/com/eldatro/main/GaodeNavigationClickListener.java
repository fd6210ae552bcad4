/*
 * Handles the Gaode option of the car screen's map picker. It hides the popup and glass layouts,
 * then starts Gaode navigation only if a fresh install check still reports Gaode present.
 */
package com.eldatro.main;

import android.view.View;

import com.eldatro.utils.AppInstallUtils;

class GaodeNavigationClickListener implements View.OnClickListener {
	final CarActivity activity;
	
	GaodeNavigationClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		activity.popupLayout.setVisibility(View.GONE);
    	activity.glassLayout.setVisibility(View.GONE);
		int[] installStatus = AppInstallUtils.checkInstalled(activity, null, null);
		// Index 1 holds the Gaode flag.
		if(installStatus != null && installStatus[1] == 1) {
			AppInstallUtils.navigateGaode(activity, null, null);
		}
	}
}
