/*
 * Opens the device screen only when the user is logged in and has a device bound. Because || stops
 * at the first failed check, ensureDeviceBound runs only after ensureLoggedIn passes.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.DeviceActivity;

class PersonalDeviceClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalDeviceClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn() || !activity.ensureDeviceBound())
            return;
        Intent intent = new Intent(activity, DeviceActivity.class);
        activity.startActivity(intent);
    }

}
