/*
 * Opens ShowActivity from the shop screen on any click, with no extras and no login check.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.ShowActivity;

class ShowClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	ShowClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Intent intent = new Intent(activity, ShowActivity.class);
		activity.startActivity(intent);
	}
}
