/*
 * Opens the goods list filtered by type, passing the clicked view's tag as the "typeId" extra; the
 * tag must be an Integer or null.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.shop.GoodsListActivity;

class TypeTagClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	TypeTagClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Intent intent = new Intent(activity, GoodsListActivity.class);
		intent.putExtra("typeId", (Integer)inView.getTag());
		activity.startActivity(intent);
	}
}
