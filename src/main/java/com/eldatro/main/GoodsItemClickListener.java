/*
 * Opens the details of a countdown goods item from its view tag, like the plain detail click. Once
 * CountdownTask has set timeExpired, a click only shows an activity-ended toast.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Goods;
import com.eldatro.shop.GoodsDetailsActivity;
import com.eldatro.utils.ToastUtils;

class GoodsItemClickListener implements View.OnClickListener {
	final ShopActivity activity;
	
	GoodsItemClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View inView) {
		if(activity.timeExpired) {
			ToastUtils.show(activity, "活动已结束，请选择其他商品");
		}
		else {
			Goods goods = (Goods)inView.getTag();
	        // A view with no tag is ignored.
	        if(goods != null) {
	        	Intent intent = new Intent();
				intent.setClass(activity, GoodsDetailsActivity.class);
				intent.putExtra("goods", goods);
				activity.startActivity(intent);
	        }
		}
	}
}
