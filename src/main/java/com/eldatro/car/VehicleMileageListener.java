/*
 * Opens VehicleCommomActivity without a typeId extra; VehicleCommonSubmitListener sends any typeId
 * other than 1 or 2 to saveMileage.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleMileageListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleMileageListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleCommomActivity.class);
        activity.startActivity(intent);
    }
}
