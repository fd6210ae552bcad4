package com.eldatro.car;

import android.view.View;

/**
 * On click, flips activity.voltageFault between 0 and 1 and submits it. Any value other than 0,
 * such as 2, becomes 0.
 */
class VoltageToggleListener implements View.OnClickListener {
    final VoltageActivity activity;

    VoltageToggleListener(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.voltageFault == 0)
            activity.voltageFault = 1;
        else
            activity.voltageFault = 0;
        activity.submitVoltageFault();
    }
}
