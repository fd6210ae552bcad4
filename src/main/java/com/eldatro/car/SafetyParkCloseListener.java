/*
 * Finishes the park settings activity when the attached close view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class SafetyParkCloseListener implements View.OnClickListener {
    final SafetyParkActivity activity;

    SafetyParkCloseListener(SafetyParkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
