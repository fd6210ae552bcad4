/*
 * Finishes the show activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class ShowCloseListener implements View.OnClickListener {
    final ShowActivity activity;

    ShowCloseListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
