/*
 * Click listener whose onClick is empty: a view given it takes taps and nothing happens.
 */
package com.eldatro.shop;

import android.view.View;

/**
 * 空点击事件监听器
 */
class OrderSubmitEmptyClickListener implements View.OnClickListener {

    final OrderSubmitActivity activity;

    OrderSubmitEmptyClickListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
