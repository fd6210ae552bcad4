package com.eldatro.car;

import android.view.View;

/**
 * Runs the purchase request again.
 */
class ShowRefreshListener implements View.OnClickListener {
    final ShowActivity activity;

    ShowRefreshListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.purchase();
    }
}
