/*
 * Click handler that finishes the held InvitationActivity, acting as its back button.
 */
package com.eldatro.personal;

import android.view.View;

class InvitationBackListener implements View.OnClickListener {
	final InvitationActivity activity;
	
	InvitationBackListener(InvitationActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
