/*
 * Click handler for advert views on the shop screen. It reads the Advert stored as the view's tag,
 * copies its goods fields into a new Goods, and opens the goods details screen with that Goods as
 * the "goods" extra.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Advert;
import com.eldatro.model.Goods;
import com.eldatro.shop.GoodsDetailsActivity;

class AdvertClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	AdvertClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		Advert ad = (Advert)inView.getTag();
        // Nothing happens for a view with no tag, a goods id below 1, or no goods name.
        if(ad != null && ad.getGoodsId() >= 1 && ad.getGoodsName() != null) {
        	Goods goods = new Goods();
        	goods.setGoodsId(ad.getGoodsId());
        	goods.setGoodsName(ad.getGoodsName());
        	goods.setEnterPrice(ad.getEnterPrice());
        	goods.setSalePrice(ad.getSalePrice());
        	goods.setPicture(ad.getGoodsPicture());
        	goods.setNotes(ad.getNotes());
        	Intent intent = new Intent();
			intent.setClass(activity, GoodsDetailsActivity.class);
			intent.putExtra("goods", goods);
			activity.startActivity(intent);
        }
	}
}
