/*
 * Click handler that closes the economy screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class EconomyBackListener implements View.OnClickListener {

	final EconomyActivity activity;

	EconomyBackListener(EconomyActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
