/*
 * Saves the run strength by calling the activity's saveStrength when the attached view is clicked.
 */
package com.eldatro.car;

import android.view.View;

class SafetyRunSaveListener implements View.OnClickListener {
    final SafetyRunActivity activity;

    SafetyRunSaveListener(SafetyRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveStrength();
    }
}
