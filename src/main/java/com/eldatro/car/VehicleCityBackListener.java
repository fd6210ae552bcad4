/*
 * Back-button handler that finishes the VehicleCityActivity given to its constructor, closing the
 * city screen.
 */
package com.eldatro.car;

import android.view.View;

class VehicleCityBackListener implements View.OnClickListener
{

    final VehicleCityActivity activity;

    VehicleCityBackListener(VehicleCityActivity vehiclecityactivity)
    {
        activity = vehiclecityactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
