/*
 * Click handler that closes the civilized-driving screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class CivilizedBackListener implements View.OnClickListener {

	final CivilizedActivity activity;

	CivilizedBackListener(CivilizedActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
