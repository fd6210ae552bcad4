/*
 * Plays slideOutAnimation on selectLayout and makes it visible; the cancel, yes and no listeners
 * later hide it again with slideInAnimation.
 */
package com.eldatro.car;

import android.view.View;

/**
 * Shows the start/stop choice panel.
 */
class VehicleStartStopListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleStartStopListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.selectLayout.startAnimation(activity.slideOutAnimation);
        activity.selectLayout.setVisibility(View.VISIBLE);
    }
}
