/*
 * Click handler that closes the province screen by finishing its activity.
 */
package com.eldatro.car;

import android.view.View;

class ProvinceBackListener implements View.OnClickListener {

	final ProvinceActivity activity;

	ProvinceBackListener(ProvinceActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
