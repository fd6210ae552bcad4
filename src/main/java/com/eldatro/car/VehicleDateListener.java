/*
 * Opens VehicleDateActivity from the vehicle screen without extras or a request code, so nothing
 * is returned to VehicleActivity.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleDateListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleDateListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleDateActivity.class);
        activity.startActivity(intent);
    }
}
