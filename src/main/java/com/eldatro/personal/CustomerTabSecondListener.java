package com.eldatro.personal;

import android.view.View;

/**
 * Same reset as the other tabs, then the second tab's first page is loaded.
 */
class CustomerTabSecondListener implements View.OnClickListener {

    final CustomerActivity activity;

    CustomerTabSecondListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tabIndex = 1;
        activity.refreshTabs();
        // 要load数据啦
        activity.pageIndex = 0;
        activity.isLoading = false;
        activity.noMoreData = false;
        activity.customerList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadSecondTab();
    }
}
