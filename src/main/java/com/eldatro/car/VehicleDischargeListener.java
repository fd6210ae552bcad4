/*
 * Opens VehicleSelectActivity with typeId 3, which separates this launch from the oil (0), type
 * (1) and space (2) listeners' launches of the same screen.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleDischargeListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleDischargeListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleSelectActivity.class);
        intent.putExtra("typeId", 3);
        activity.startActivity(intent);
    }
}
