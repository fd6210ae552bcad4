/*
 * Opens VehicleSelectActivity with typeId 2; the oil, type and discharge listeners open the same
 * screen with 0, 1 and 3.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleSpaceListener implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleSpaceListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleSelectActivity.class);
        intent.putExtra("typeId", 2);
        activity.startActivity(intent);
    }
}
