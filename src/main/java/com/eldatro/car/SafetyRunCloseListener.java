/*
 * Finishes the run settings activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class SafetyRunCloseListener implements View.OnClickListener {
    final SafetyRunActivity activity;

    SafetyRunCloseListener(SafetyRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
