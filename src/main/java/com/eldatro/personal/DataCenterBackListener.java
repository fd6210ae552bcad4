/*
 * Click handler that finishes the held DataCenterActivity, so its view acts as a back button.
 */
package com.eldatro.personal;

import android.view.View;

class DataCenterBackListener implements View.OnClickListener {
	final DataCenterActivity activity;
	
	DataCenterBackListener(DataCenterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
