/*
 * Appends one page of startup entries to the activity's list. Every reply clears loading,
 * reachedEnd is set when a page is empty or short, and on failure the page counter is decremented.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Startup;

import java.util.List;

class StartupLoadCallBack extends RequestCallBack<Startup> {
    final StartupActivity activity;

    StartupLoadCallBack(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        if (data != null) {
            List<Startup> startups = (List<Startup>) data;
            if (startups != null && startups.size() >= 1) {
                // For example, a page of 9 entries is shown and also marks the end, while a page
                // of 10 leaves paging open.
                if (startups.size() < 10) {
                    activity.reachedEnd = true;
                }
                activity.startups.addAll(startups);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.reachedEnd = true;
            }
        }
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.page--;
        activity.loading = false;
    }
}
