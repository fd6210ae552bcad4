/*
 * Finishes the privacy screen when its close view is clicked.
 */
package com.eldatro.member;

import android.view.View;

class PrivacyCloseListener implements View.OnClickListener {
	
	final PrivacyActivity activity;

	PrivacyCloseListener(PrivacyActivity activity) {
		
		this.activity = activity;

	}	

	public void onClick(View arg0) {
		 
		 activity.finish();
	}

}
