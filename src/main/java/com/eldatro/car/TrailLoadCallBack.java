/*
 * Appends one page of trail records to the activity's list. Every reply clears loading, an empty
 * or short page sets reachedEnd, and a failure decrements page.
 */
package com.eldatro.car;

import com.eldatro.model.Contrail;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class TrailLoadCallBack extends RequestCallBack<Contrail> {
    final TrailActivity activity;

    TrailLoadCallBack(TrailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        if (data != null) {
            List<Contrail> contrails = (List<Contrail>) data;
            if (contrails != null && contrails.size() >= 1) {
                // Fewer than ten records, such as 3, marks the end, yet those records are still
                // appended and shown.
                if (contrails.size() < 10) {
                    activity.reachedEnd = true;
                }
                activity.contrails.addAll(contrails);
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
