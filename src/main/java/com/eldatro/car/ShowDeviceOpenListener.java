/*
 * Opens the device screen only when both the login check and the bind check pass; because &&
 * short-circuits, checkBind is not called when checkLogin fails.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class ShowDeviceOpenListener implements View.OnClickListener {
    final ShowActivity activity;

    ShowDeviceOpenListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkLogin() && activity.checkBind()) {
            Intent intent = new Intent(activity, DeviceActivity.class);
            activity.startActivity(intent);
        }
    }
}
