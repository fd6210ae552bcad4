/*
 * Hides selectLayout with slideInAnimation and, unlike the Yes and No listeners, calls no
 * updateStartStop, so the stored value stays as it was.
 */
package com.eldatro.car;

import android.view.View;

/**
 * Closes the start/stop panel without saving.
 */
class VehicleCancelListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleCancelListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.selectLayout.startAnimation(activity.slideInAnimation);
        activity.selectLayout.setVisibility(View.GONE);
    }
}
