package com.eldatro.car;

import android.view.View;

/**
 * No on the start/stop panel saves value 0, then hides the panel.
 */
class VehicleNotListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleNotListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.updateStartStop(0);
        activity.selectLayout.startAnimation(activity.slideInAnimation);
        activity.selectLayout.setVisibility(View.GONE);
    }
}
