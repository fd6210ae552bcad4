package com.eldatro.car;

import android.view.View;

/**
 * Click handler that finishes VehicleSelectActivity at once, leaving the current selection
 * unsaved.
 */
class VehicleSelectBackListener implements View.OnClickListener {
    final VehicleSelectActivity activity;

    VehicleSelectBackListener(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
