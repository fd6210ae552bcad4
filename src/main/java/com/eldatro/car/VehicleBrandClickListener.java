/*
 * Opens VehicleBrandActivity from the vehicle screen with a plain startActivity, so no result
 * comes back to VehicleActivity through onActivityResult.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleBrandClickListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleBrandClickListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleBrandActivity.class);
        activity.startActivity(intent);
    }
}
