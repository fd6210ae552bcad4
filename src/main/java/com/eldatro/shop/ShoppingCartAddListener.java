/*
 * Plus button in the cart list. The view's tag is a position in goodsList, and a successful add to
 * the ShoppingCart singleton reloads the cart and then recomputes the totals.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.model.Goods;
import com.eldatro.model.ShoppingCart;

/**
 * 加数监听器
 */
class ShoppingCartAddListener implements View.OnClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartAddListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Goods goods = activity.goodsList.get(position);

        boolean success = ShoppingCart.getInstance().addToCart(goods);
        if (success) {
            activity.reloadCart();
            activity.updateTotal();
        }
    }
}
