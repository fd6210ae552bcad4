/*
 * Click handler that closes the fault-code screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class FaultCodeBackListener implements View.OnClickListener {

	final FaultCodeActivity activity;

	FaultCodeBackListener(FaultCodeActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
