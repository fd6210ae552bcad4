/*
 * Saves the park strength by calling the activity's saveStrength when the attached view is
 * clicked.
 */
package com.eldatro.car;

import android.view.View;

class SafetyParkSaveListener implements View.OnClickListener {
    final SafetyParkActivity activity;

    SafetyParkSaveListener(SafetyParkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveStrength();
    }
}
