/*
 * Finishes the trail activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class TrailCloseListener implements View.OnClickListener {
    final TrailActivity activity;

    TrailCloseListener(TrailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
