package com.eldatro.personal;

import android.view.View;

/**
 * Same reset as the other tabs, then the third tab's first page is loaded.
 */
class CustomerTabThirdListener implements View.OnClickListener {

    final CustomerActivity activity;

    CustomerTabThirdListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tabIndex = 2;
        activity.refreshTabs();
        // 要load数据啦
        activity.pageIndex = 0;
        activity.isLoading = false;
        activity.noMoreData = false;
        activity.customerList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadThirdTab();
    }
}
