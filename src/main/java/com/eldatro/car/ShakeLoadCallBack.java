/*
 * Appends one page of shake entries to the activity's list and tracks paging state. Every reply
 * clears loading, finished is set once a page comes back short or empty, and a failed request
 * steps the page number back by one.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Shake;

import java.util.List;

class ShakeLoadCallBack extends RequestCallBack<Shake> {
    final ShakeActivity activity;

    ShakeLoadCallBack(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        if (data != null) {
            List<Shake> result = (List<Shake>) data;
            if (result != null && result.size() >= 1) {
                // A page of fewer than ten items, such as seven, is taken as the last one, but its
                // items are still appended.
                if (result.size() < 10) {
                    activity.finished = true;
                }
                activity.shakes.addAll(result);
                activity.shakeAdapter.notifyDataSetChanged();
            } else {
                activity.finished = true;
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.page--;
        activity.loading = false;
    }
}
