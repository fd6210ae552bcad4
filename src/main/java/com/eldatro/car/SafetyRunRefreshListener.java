package com.eldatro.car;

import android.view.View;

/**
 * Sends the current settings again.
 */
class SafetyRunRefreshListener implements View.OnClickListener {
    final SafetyRunActivity activity;

    SafetyRunRefreshListener(SafetyRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveStrength();
    }
}
