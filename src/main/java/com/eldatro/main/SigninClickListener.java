/*
 * Opens SigninActivity from the shop screen only when checkLogin() returns true; otherwise the
 * click does nothing here.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.SigninActivity;

class SigninClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	SigninClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		if (activity.checkLogin()) {
			Intent intent = new Intent(activity, SigninActivity.class);
			activity.startActivity(intent);
		}
	}
}
