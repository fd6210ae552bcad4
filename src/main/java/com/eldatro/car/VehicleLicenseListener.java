/*
 * Opens VehicleCodeActivity, where the plate code is typed and submitted, using a plain
 * startActivity with no extras.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleLicenseListener  implements View.OnClickListener
{

    final VehicleActivity activity;

    VehicleLicenseListener(VehicleActivity vehicleactivity)
    {
        activity = vehicleactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, VehicleCodeActivity.class);
        activity.startActivity(intent);
    }
}
