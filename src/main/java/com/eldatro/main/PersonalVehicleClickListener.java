/*
 * Opens the vehicle screen from the car package, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting anything.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.VehicleActivity;

class PersonalVehicleClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalVehicleClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, VehicleActivity.class);
        activity.startActivity(intent);
    }

}
