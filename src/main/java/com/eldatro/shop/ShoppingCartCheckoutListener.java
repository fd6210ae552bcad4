/*
 * Checkout button handler. It builds the selected-goods JSON and runs the selection, group and
 * login checks in that order. It then starts OrderSubmitActivity with the count, price, wb, a
 * title, the cart's group id and the JSON.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.ShoppingCart;
import com.eldatro.utils.ToastUtils;

/**
 * 结算按钮监听器
 */
class ShoppingCartCheckoutListener implements View.OnClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartCheckoutListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty cart list ends the tap silently.
        if (activity.goodsList == null || activity.goodsList.size() < 1)
            return;

        // The title is the total count followed by a fixed suffix, so a count of 3 gives "3件商品".
        String title = activity.totalNumber + "件商品";
        String goodsJson = activity.buildGoodsJson();

        // A JSON string shorter than 10 characters, such as an empty string, is taken to mean
        // nothing is selected.
        if (goodsJson == null || goodsJson.length() < 10) {
            ToastUtils.show(activity, "请选择结算的商品");
            return;
        }

        // Goods from different groups are refused because the order carries the single typeId
        // taken from getGoodsGroupId.
        if (!ShoppingCart.getInstance().checkGroup()) {
            ToastUtils.show(activity, "不同组的商品要分开结算");
            return;
        }

        if (!activity.checkLogin()) {
            ToastUtils.show(activity, "请先登录");
            return;
        }

        int typeId = ShoppingCart.getInstance().getGoodsGroupId();

        Intent intent = new Intent();
        intent.setClass(activity, OrderSubmitActivity.class);
        intent.putExtra("number", activity.totalNumber);
        intent.putExtra("amount", activity.totalPrice);
        intent.putExtra("wb", activity.totalWb);
        intent.putExtra("title", title);
        intent.putExtra("typeId", typeId);
        intent.putExtra("goods", goodsJson);

        activity.startActivity(intent);
    }
}
