/*
 * Receives the data center load result. On success it stores the result in activity.dataCenter and
 * calls showData. On failure it only dismisses the progress dialog.
 */
package com.eldatro.personal;

import com.eldatro.model.DataCenter;
import com.eldatro.model.RequestCallBack;

class DataCenterLoadCallBack extends RequestCallBack<DataCenter> {
	final DataCenterActivity activity;
	DataCenterLoadCallBack(DataCenterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object body) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		// dataCenter is assigned before showData runs.
		activity.dataCenter = (DataCenter)body;
		activity.showData();
	}

	@Override
	public void onFailure(String error) {
		// A failure keeps whatever dataCenter was already held and does not call showData.
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
	}
}
