/*
 * Back-button handler that finishes the VehicleCommomActivity it holds, leaving the shared frame
 * code, engine code and mileage editor.
 */
package com.eldatro.car;

import android.view.View;

class VehicleCommonBackListener implements View.OnClickListener
{

    final VehicleCommomActivity activity;

    VehicleCommonBackListener(VehicleCommomActivity vehiclecommomactivity)
    {
        activity = vehiclecommomactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
