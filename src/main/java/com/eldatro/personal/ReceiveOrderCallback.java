/*
 * Handles the server reply to confirming an order as received: it dismisses the progress dialog,
 * then either reports failure or drops that order from the shown list.
 */
package com.eldatro.personal;

import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class ReceiveOrderCallback extends RequestCallBack<Integer> {
    final OrderListActivity activity;

    ReceiveOrderCallback(OrderListActivity activity) {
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
            ToastUtils.showToast(activity, "订单处理失败，请重试！");
        } else {
            ToastUtils.showToast(activity, "订单处理成功");
            // Works on a copy, removing pendingOrder by equals, so activity.orders itself is not
            // changed before showOrders gets the shorter list.
            List<Orders> orders = new ArrayList<>();
            orders.addAll(activity.orders);
            orders.remove(activity.pendingOrder);
            activity.showOrders(orders);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        ToastUtils.showToast(activity, "订单处理失败，请重试！");
    }
}
