/*
 * Opens VehicleSelectActivity with typeId 1, which separates this launch from the oil, space and
 * discharge launches of the same screen.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleTypeListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleTypeListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleSelectActivity.class);
        intent.putExtra("typeId", 1);
        activity.startActivity(intent);
    }
}
