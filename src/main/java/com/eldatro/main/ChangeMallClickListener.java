/*
 * Opens ChangeMallActivity from the shop screen on any click, with no extras and no login check;
 * the clicked view itself is not inspected.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.shop.ChangeMallActivity;

class ChangeMallClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	ChangeMallClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Intent intent = new Intent(activity, ChangeMallActivity.class);
		activity.startActivity(intent);
	}
}
