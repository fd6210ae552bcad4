/*
 * Opens VehicleCommomActivity with typeId 2, which VehicleCommonSubmitListener sends to
 * saveEngineCode rather than to the frame code or mileage saves.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehiclePowerListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehiclePowerListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleCommomActivity.class);
        intent.putExtra("typeId", 2);
        activity.startActivity(intent);
    }
}
