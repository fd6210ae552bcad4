/*
 * Back button handler for the order submit screen: a tap finishes the activity without submitting.
 */
package com.eldatro.shop;

import android.view.View;

/**
 * 返回按钮监听器
 */
class OrderSubmitBackListener implements View.OnClickListener {

    final OrderSubmitActivity activity;


    OrderSubmitBackListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
