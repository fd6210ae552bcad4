/*
 * Click handler that finishes the held AddressEditActivity, so its view acts as a back button.
 */
package com.eldatro.personal;

import android.view.View;

class AddressEditBackListener implements View.OnClickListener {
	final AddressEditActivity activity;
	
	AddressEditBackListener(AddressEditActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
