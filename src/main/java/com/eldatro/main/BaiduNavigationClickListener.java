/*
 * Handles the Baidu option of the car screen's map picker. It hides the popup and glass layouts,
 * then starts Baidu navigation only if a fresh install check still reports Baidu present.
 */
package com.eldatro.main;

import android.view.View;

import com.eldatro.utils.AppInstallUtils;

class BaiduNavigationClickListener implements View.OnClickListener {
	final CarActivity activity;
	
	BaiduNavigationClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		activity.popupLayout.setVisibility(View.GONE);
    	activity.glassLayout.setVisibility(View.GONE);
		int[] installStatus = AppInstallUtils.checkInstalled(activity, null, null);
		// Index 0 holds the Baidu flag.
		if(installStatus != null && installStatus[0] == 1) {
			AppInstallUtils.navigateBaidu(activity, null, null);
		}
	}
}
