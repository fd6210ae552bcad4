/*
 * Handles the add-order reply and reaches the activity through the click listener that sent the
 * request. The dialog is closed first. An order id of at least 10 characters goes on to payment,
 * and anything else shows a retry toast.
 */
package com.eldatro.shop;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class OrderSubmitCallback extends RequestCallBack<String> {

    final OrderSubmitClickListener listener;

    OrderSubmitCallback(OrderSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        if (listener.activity.progressDialog != null) {
            listener.activity.progressDialog.dismiss();
        }

        String orderId = (String) data;
        // An id shorter than 10 characters, such as an empty string, is treated as a failed
        // submission.
        if (orderId == null || orderId.length() < 10) {
            ToastUtils.show(listener.activity, "订单提交失败，请重试！");
        } else {
            listener.activity.gotoPay(orderId);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (listener.activity.progressDialog != null) {
            listener.activity.progressDialog.dismiss();
        }
        ToastUtils.show(listener.activity, "订单提交失败，请重试！");
    }
}
