/*
 * Sends the user to the external navigation app's cruise view once login and device checks pass;
 * if that package is missing, shows a message instead.
 */
package com.eldatro.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.eldatro.utils.AppInstallUtils;
import com.eldatro.utils.ToastUtils;

class BaiduMapClickListener implements View.OnClickListener {

	final CarActivity activity;
	
	BaiduMapClickListener(CarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
      if (activity.checkLogin() && activity.checkDeviceBound()) {
			String packageName = "com.baidu.BaiduMap";
			boolean installed = AppInstallUtils.isAppInstalled(activity, packageName);
			if (installed) {
				Intent intent=new Intent();
				// Only a URI is set, so the system resolves which installed app opens it.
				intent.setData(Uri.parse("baidumap://map/navi/cruiser"));
				activity.startActivity(intent); 
			} else {
				ToastUtils.showToast(activity, "没找到百度地图，请安装后再试");
			}
        }
	}
}
