/*
 * Click handler that closes the maintenance screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class MaintainBackListener implements View.OnClickListener {

	final MaintainActivity activity;

	MaintainBackListener(MaintainActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
