/*
 * Click handler that adds the tapped goods item to the shared cart, then refreshes the activity's
 * cart count, or shows a retry toast if the add fails.
 */
package com.eldatro.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldatro.model.Goods;
import com.eldatro.model.ShoppingCart;
import com.eldatro.utils.ToastUtils;

class GoodsAddToCartListener implements OnClickListener {
	final GoodsListActivity activity;

	GoodsAddToCartListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer row index into goodsList; otherwise this cast or the lookup
		// throws.
		int position = (Integer) view.getTag();
		Goods goods = this.activity.goodsList.get(position);
		if (ShoppingCart.getInstance().addToCart(goods)) {
			this.activity.numberText.setText(String.valueOf(ShoppingCart
					.getInstance().getNumbers()));
			ToastUtils.showToast(this.activity, "商品已加入购物车");
		} else {
			ToastUtils.showToast(this.activity, "处理失败，请重试！");
		}
	}
}
