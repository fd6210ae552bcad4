/*
 * Finishes the contacts activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class SafetyLinkerCloseListener implements View.OnClickListener {
    final SafetyLinkerActivity activity;

    SafetyLinkerCloseListener(SafetyLinkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
