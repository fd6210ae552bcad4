package com.eldatro.shop;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the add-order response; the order id it returns leads on to payment.
 */
class OrderSubmitCallback extends RequestCallBack<String> {

    final OrderSubmitClickListener activity;

    OrderSubmitCallback(OrderSubmitClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.activity.progressDialog != null) {
            activity.activity.progressDialog.dismiss();
        }

        String orderId = (String) data;
        // Ids shorter than 10 characters are treated as a failed submission, not just null ones.
        if (orderId == null || orderId.length() < 10) {
            ToastUtils.show(activity.activity, "订单提交失败，请重试！");
        } else {
            activity.activity.gotoPay(orderId);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.activity.progressDialog != null) {
            activity.activity.progressDialog.dismiss();
        }
        ToastUtils.show(activity.activity, "订单提交失败，请重试！");
    }
}
