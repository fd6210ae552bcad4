/*
 * Opens the goods details screen for the Goods stored as the clicked view's tag, passing it as the
 * "goods" extra. The tag must be a Goods or null, and a view with no tag does nothing.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Goods;
import com.eldatro.shop.GoodsDetailsActivity;

class GoodsDetailClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	GoodsDetailClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Goods goods = (Goods)inView.getTag();
        if(goods != null) {
        	Intent intent = new Intent();
			intent.setClass(activity, GoodsDetailsActivity.class);
			intent.putExtra("goods", goods);
			activity.startActivity(intent);
        }
	}
}
