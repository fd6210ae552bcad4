/*
 * Delete button in the cart list. The tagged position picks goods from goodsList, and if
 * ShoppingCart.removeFromCart succeeds the cart is reloaded and the totals recomputed.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.model.Goods;
import com.eldatro.model.ShoppingCart;

/**
 * 删除监听器
 */
class ShoppingCartRemoveListener implements View.OnClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartRemoveListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Goods goods = activity.goodsList.get(position);

        boolean success = ShoppingCart.getInstance().removeFromCart(goods);
        // A failed removal leaves the list and the totals as they were.
        if (success) {
            activity.reloadCart();
            activity.updateTotal();
        }
    }
}
