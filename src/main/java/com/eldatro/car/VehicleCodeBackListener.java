/*
 * Back-button handler that finishes the VehicleCodeActivity passed in, closing the plate code
 * screen without saving.
 */
package com.eldatro.car;

import android.view.View;

class VehicleCodeBackListener implements View.OnClickListener
{

    final VehicleCodeActivity activity;

    VehicleCodeBackListener(VehicleCodeActivity vehiclecodeactivity)
    {
        activity = vehiclecodeactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
