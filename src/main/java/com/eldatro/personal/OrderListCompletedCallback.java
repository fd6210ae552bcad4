/*
 * Applies one page of completed orders to OrderListActivity, whose orderState, loading, finished,
 * page and orders fields it shares with the tab listeners that reset them.
 */
package com.eldatro.personal;

import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * Handles the response to a completed-order request. An empty page, or one under 10 orders, sets
 * finished to stop paging.
 */
class OrderListCompletedCallback extends RequestCallBack<Orders> {
    final OrderListActivity activity;

    OrderListCompletedCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        // 3 is the state CompletedTabListener sets; a reply that arrives after the user has
        // switched tabs is ignored, so it cannot draw completed orders into another tab.
        if (activity.orderState != 3) return;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Cleared before the result is inspected, and also on failure, so the next page can be
        // requested.
        activity.loading = false;

        if (result != null) {
            List<Orders> orders = (List<Orders>) result;
            if (orders == null || orders.size() < 1) {
                activity.finished = true;
            } else {

                if (orders.size() < 10)
                    activity.finished = true;

                // From page 2 on, the orders already shown go in front of the new page so
                // showOrders gets the whole list; page 1 replaces it.
                if (activity.page > 1) orders.addAll(0, activity.orders);
                activity.showOrders(orders);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.orderState != 3) return;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
    }
}
