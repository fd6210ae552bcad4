/*
 * Click handler that closes the fault screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class FaultBackListener implements View.OnClickListener {

	final FaultActivity activity;

	FaultBackListener(FaultActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
