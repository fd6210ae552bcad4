/*
 * Click handler that finishes the held FlowActivity, closing that screen.
 */
package com.eldatro.personal;

import android.view.View;

class FlowBackListener implements View.OnClickListener {
	final FlowActivity activity;
	FlowBackListener(FlowActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
