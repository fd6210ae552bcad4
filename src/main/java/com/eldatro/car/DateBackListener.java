package com.eldatro.car;

import android.view.View;

/**
 * Click handler that finishes VehicleDateActivity directly, without calling saveCheckupDate.
 */
class DateBackListener implements View.OnClickListener {
    final VehicleDateActivity activity;

    DateBackListener(VehicleDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
