/*
 * Click handler that closes the add-linker screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class LinkerAddBackListener implements View.OnClickListener {

	final LinkerAddActivity activity;

	LinkerAddBackListener(LinkerAddActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
