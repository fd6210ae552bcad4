/*
 * Click handler on the data center screen that starts InvitationActivity with no extras, using
 * DataCenterActivity as the context.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

class DataCenterInvitationListener implements View.OnClickListener {
	final DataCenterActivity activity;
	DataCenterInvitationListener(DataCenterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, InvitationActivity.class);
		activity.startActivity(intent);
	}
}
