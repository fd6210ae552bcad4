/*
 * Click handler that closes the income screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class IncomeBackListener implements View.OnClickListener {

	final IncomeActivity activity;

	IncomeBackListener(IncomeActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
