/*
 * Back-button handler that finishes the VehicleActivity it was built with, leaving the vehicle
 * screen.
 */
package com.eldatro.car;

import android.view.View;

class VehicleBackListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleBackListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
