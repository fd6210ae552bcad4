/*
 * Opens OrderPayActivity for the order stored as the tapped view's tag and passes that order's
 * fields as intent extras; a view with no tag does nothing.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Orders;
import com.eldatro.shop.OrderPayActivity;

class PayOrderClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    PayOrderClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Orders order = (Orders) v.getTag();
        if (order != null) {
            Intent intent = new Intent();
            intent.setClass(activity, OrderPayActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            intent.putExtra("title", order.getTitle());
            intent.putExtra("number", order.getNumbers());
            // The amount is sent as a string, while the other extras keep their getter types, so
            // OrderPayActivity has to read it as a string extra.
            intent.putExtra("amount", String.valueOf(order.getAmount()));
            intent.putExtra("typeId", order.getTypeId());
            intent.putExtra("wb", order.getWb());

            activity.startActivity(intent);
        }
    }
}
