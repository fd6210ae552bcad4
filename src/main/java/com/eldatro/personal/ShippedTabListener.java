/*
 * Switches the order list to the shipped tab (state 2), resets paging to page 0 with both flags
 * cleared, empties the shown rows and loads again.
 */
package com.eldatro.personal;

import android.view.View;

class ShippedTabListener implements View.OnClickListener {
    final OrderListActivity activity;

    ShippedTabListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orderState = 2;
        activity.updateTabs();
        activity.page = 0;
        activity.loading = false;
        activity.finished = false;

        activity.orderListLayout.removeAllViews();
        activity.loadByState();
    }
}
