/*
 * On any click, starts ShoppingCartActivity from the given ShopActivity with the int extra "key"
 * set to 1; the clicked view itself is not used.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.shop.ShoppingCartActivity;

class CartClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	CartClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Intent intent = new Intent(activity, ShoppingCartActivity.class);
		intent.putExtra("key", 1);
		activity.startActivity(intent);
	}
}
