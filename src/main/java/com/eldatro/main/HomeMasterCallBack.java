/*
 * Receives the shop home data. On either outcome it dismisses any progress dialog; on success it
 * stores the result on the activity and, if the result is non-null, posts message 300 so that the
 * handler calls renderHome.
 */
package com.eldatro.main;

import android.os.Message;

import com.eldatro.model.HomeMaster;
import com.eldatro.model.RequestCallBack;

class HomeMasterCallBack extends RequestCallBack<HomeMaster> {
	final ShopActivity activity;
	
	HomeMasterCallBack(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object inResult) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		
		activity.homeMaster = (HomeMaster)inResult;
		if(activity.homeMaster != null) {
	        //刷新页面
	        Message msg = new Message();
		    msg.what = 300;
		    activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure(String strMsg) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
