/*
 * Flips the run switch state between 0 and 1 and saves it right away.
 */
package com.eldatro.car;

import android.view.View;

class SafetyRunToggleListener implements View.OnClickListener {
    final SafetyRunActivity activity;

    SafetyRunToggleListener(SafetyRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero value, such as 2, becomes 0.
        if (activity.switchState == 0) {
            activity.switchState = 1;
        } else {
            activity.switchState = 0;
        }
        activity.saveStrength();
    }
}
