/*
 * Opens LuckActivity from the shop screen only if checkLogin() returns true; LuckActivity is in
 * this package, so no import is needed.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

class LuckClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	LuckClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		if (activity.checkLogin()) {
			Intent intent = new Intent(activity, LuckActivity.class);
			activity.startActivity(intent);
		}
	}
}
