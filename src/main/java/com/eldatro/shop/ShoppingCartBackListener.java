/*
 * Back button handler for the shopping cart screen: a tap finishes the activity.
 */
package com.eldatro.shop;

import android.view.View;

/**
 * 返回按钮监听器
 */
class ShoppingCartBackListener implements View.OnClickListener {

    final ShoppingCartActivity activity;


    ShoppingCartBackListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
