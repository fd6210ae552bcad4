/*
 * Puts the detail screen's goods into the ShoppingCart singleton when tapped. Whether the add
 * succeeds decides between updating the activity's counter and label or showing a retry toast.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.model.ShoppingCart;
import com.eldatro.utils.ToastUtils;

class GoodsDetailsAddToCartListener implements View.OnClickListener {

    final GoodsDetailsActivity activity;

    GoodsDetailsAddToCartListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, increments addedCount and shows the cart's goods count in the cart label.
     */
    @Override
    public void onClick(View view) {
        boolean success = ShoppingCart.getInstance().addToCart(activity.goods);
        if (success) {
            activity.addedCount++;
            activity.cartText.setText(String.valueOf(ShoppingCart.getInstance().getNumbers()));
            ToastUtils.show(activity, "商品已加入购物车");
        } else {
            // On failure neither addedCount nor the cart label is touched, and only a toast
            // appears.
            ToastUtils.show(activity, "处理失败，请重试！");
        }
    }
}
