/*
 * Handles the server reply to cancelling an order: it dismisses the progress dialog, then either
 * reports failure or drops the cancelled order from the shown list.
 */
package com.eldatro.personal;

import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class CancelOrderCallback extends RequestCallBack<Integer> {
    final OrderListActivity activity;

    CancelOrderCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        int status = (Integer) result;
        // A status below 1, such as 0, counts as failure, and the list is left as it is.
        if (status < 1) {
            ToastUtils.showToast(activity, "订单取消失败，请重试！");
        } else {
            ToastUtils.showToast(activity, "订单已经取消");
            // Works on a copy, removing clickedOrder by equals, so activity.orders itself is not
            // changed before showOrders gets the shorter list.
            List<Orders> orders = new ArrayList<>();
            orders.addAll(activity.orders);
            orders.remove(activity.clickedOrder);
            activity.showOrders(orders);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        ToastUtils.showToast(activity, "订单取消失败，请重试！");
    }
}
