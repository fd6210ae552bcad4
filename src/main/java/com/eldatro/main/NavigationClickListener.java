/*
 * Opens the car screen's map picker after the login and device-bound checks. It asks which of
 * Baidu and Gaode are installed and shows a toast if neither is; otherwise it reveals each
 * installed option, the glass layout and the popup.
 */
package com.eldatro.main;

import android.view.View;

import com.eldatro.utils.AppInstallUtils;
import com.eldatro.utils.ToastUtils;

class NavigationClickListener implements View.OnClickListener {
	final CarActivity activity;
	
	NavigationClickListener(CarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		if (activity.checkLogin() && activity.checkDeviceBound()) {
			int[] installStatus = AppInstallUtils.checkInstalled(activity, null, null);
			// Index 0 is Baidu and index 1 is Gaode, the same indexes the two option handlers
			// read.
			if(installStatus[0] == 0 && installStatus[1] == 0) {
	        	//未安装地图，提示安装
				ToastUtils.showLong(activity, "没找到导航或地图，请安装后再试");
	        }
	        else {
	        	if(installStatus[0] == 1)
	        		activity.baiduText.setVisibility(View.VISIBLE);
	        	if(installStatus[1] == 1)
	        		activity.gaodeText.setVisibility(View.VISIBLE);
	        	activity.glassLayout.setVisibility(View.VISIBLE);
	        	activity.popupLayout.startAnimation(activity.slideAnimation);
	        	activity.popupLayout.setVisibility(View.VISIBLE);
	        }
		}
	}
}
