/*
 * Click handler that hands the submit button over to the activity's submitWarnTemp method.
 */
package com.eldatro.car;

import android.view.View;

class CheckWarnSubmitListener implements View.OnClickListener {

	final CheckWarnActivity activity;

	CheckWarnSubmitListener(CheckWarnActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.submitWarnTemp();
	}
}
