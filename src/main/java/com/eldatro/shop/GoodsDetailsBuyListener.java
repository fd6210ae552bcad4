/*
 * Buy-now handler. Tapping adds the current goods to the ShoppingCart singleton and, only if that
 * succeeds, opens the shopping cart screen with a "key" extra of 1. A failed add shows a retry
 * toast and stays on the current screen.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.ShoppingCart;
import com.eldatro.utils.ToastUtils;

class GoodsDetailsBuyListener implements View.OnClickListener {

    final GoodsDetailsActivity activity;

    GoodsDetailsBuyListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean success = ShoppingCart.getInstance().addToCart(activity.goods);
        if (!success) {
            ToastUtils.show(activity, "处理失败，请重试！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("key", 1);
            intent.setClass(activity, ShoppingCartActivity.class);
            activity.startActivity(intent);
        }
    }
}
