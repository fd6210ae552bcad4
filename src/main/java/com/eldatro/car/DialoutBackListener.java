/*
 * Click handler that closes the dialout screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class DialoutBackListener implements View.OnClickListener {

	final DialoutActivity activity;

	DialoutBackListener(DialoutActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
