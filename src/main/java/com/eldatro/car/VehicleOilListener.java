/*
 * Opens VehicleSelectActivity with typeId 0, one of the four values, 0 to 3, that the vehicle
 * screen's listeners pass to that same screen.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleOilListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleOilListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleSelectActivity.class);
        intent.putExtra("typeId", 0);
        activity.startActivity(intent);
    }
}
