/*
 * Starts a goods search from the shop's search box by opening GoodsListActivity with the typed
 * text as the "keyword" extra.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.shop.GoodsListActivity;

class SearchClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	SearchClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		String keyword = activity.searchEdit.getText().toString();
    	// An empty box does nothing; whitespace-only text still counts because it is not trimmed.
    	if(keyword != null && keyword.length() >= 1) {
    		Intent intent = new Intent(activity, GoodsListActivity.class);
    		intent.putExtra("keyword", keyword);
			activity.startActivity(intent);
    	}
	}
}
