/*
 * Opens NoticeActivity from the shop screen on any click, with no extras and no login check.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.NoticeActivity;

class NoticeClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	NoticeClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Intent intent = new Intent(activity, NoticeActivity.class);
		activity.startActivity(intent);
	}
}
