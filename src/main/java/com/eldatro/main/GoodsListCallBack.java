/*
 * Request callback that casts a successful result to a list of Goods and hands it to the shop
 * activity's addGoodsRows; a failure is dropped without any feedback.
 */
package com.eldatro.main;

import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class GoodsListCallBack extends RequestCallBack<Goods> {
	final ShopActivity activity;
	
	GoodsListCallBack(ShopActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object inResult) {
		activity.addGoodsRows((List<Goods>)inResult);
	}

	@Override
	public void onFailure(String strMsg) {
	}
}
