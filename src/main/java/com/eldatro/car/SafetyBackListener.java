/*
 * Click handler that closes the safety screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class SafetyBackListener implements View.OnClickListener {

	final SafetyActivity activity;

	SafetyBackListener(SafetyActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
