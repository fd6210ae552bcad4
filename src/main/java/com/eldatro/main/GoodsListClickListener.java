/*
 * Opens GoodsListActivity with no extras, so unlike the search and type-tag clicks it passes
 * neither keyword nor typeId.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.shop.GoodsListActivity;

class GoodsListClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	GoodsListClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Intent intent = new Intent(activity, GoodsListActivity.class);
		activity.startActivity(intent);
	}
}
