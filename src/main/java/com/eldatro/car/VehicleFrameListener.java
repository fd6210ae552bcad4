/*
 * Opens the shared VehicleCommomActivity editor with typeId 1, which VehicleCommonSubmitListener
 * sends to saveFrameCode; other typeIds lead to the engine code or mileage saves.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleFrameListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleFrameListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleCommomActivity.class);
        intent.putExtra("typeId", 1);
        activity.startActivity(intent);
    }
}
