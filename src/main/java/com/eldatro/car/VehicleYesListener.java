package com.eldatro.car;

import android.view.View;

/**
 * Yes on the start/stop panel saves value 1, then hides the panel.
 */
class VehicleYesListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleYesListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.updateStartStop(1);
        activity.selectLayout.startAnimation(activity.slideInAnimation);
        activity.selectLayout.setVisibility(View.GONE);
    }
}
