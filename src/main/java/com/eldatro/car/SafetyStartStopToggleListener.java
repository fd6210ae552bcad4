/*
 * Click handler that flips the activity's startStopState between 0 and 1, then calls
 * requestStartStop with the new value already set.
 */
package com.eldatro.car;

import android.view.View;

class SafetyStartStopToggleListener implements View.OnClickListener {

	final SafetyActivity activity;

	SafetyStartStopToggleListener(SafetyActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		// Only 0 becomes 1; any other value, not just 1, becomes 0.
		if (activity.startStopState == 0) {
			activity.startStopState = 1;
		} else {
			activity.startStopState = 0;
		}
		activity.requestStartStop();
	}
}
