package com.eldatro.car;

import android.view.View;

/**
 * Click handler that closes VehicleTypeActivity without sending the chosen brand or type.
 */
class VehicleTypeBackListener implements View.OnClickListener {
    final VehicleTypeActivity activity;

    VehicleTypeBackListener(VehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
