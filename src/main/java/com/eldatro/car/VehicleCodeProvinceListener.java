/*
 * Opens ProvinceActivity from the plate code screen with a plain startActivity, so no result is
 * delivered to VehicleCodeActivity's onActivityResult.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class VehicleCodeProvinceListener  implements View.OnClickListener
{

    final VehicleCodeActivity activity;

    VehicleCodeProvinceListener(VehicleCodeActivity vehiclecodeactivity)
    {
        activity = vehiclecodeactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ProvinceActivity.class);
        activity.startActivity(intent);
    }
}
