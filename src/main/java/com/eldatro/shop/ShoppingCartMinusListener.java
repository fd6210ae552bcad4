/*
 * Minus button in the cart list. The tagged position picks goods from goodsList, and if
 * ShoppingCart.minusFromCart succeeds the cart is reloaded and the totals recomputed.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.model.Goods;
import com.eldatro.model.ShoppingCart;

/**
 * 减数监听器
 */
class ShoppingCartMinusListener implements View.OnClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartMinusListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Goods goods = activity.goodsList.get(position);

        boolean success = ShoppingCart.getInstance().minusFromCart(goods);
        // A refused decrement leaves the list and the totals as they were.
        if (success) {
            activity.reloadCart();
            activity.updateTotal();
        }
    }
}
