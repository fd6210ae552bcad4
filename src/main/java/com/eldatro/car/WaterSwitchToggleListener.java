/*
 * Flips CheckSettingActivity's water switch between 0 and 1. Turning it off always submits to the
 * server. Turning it on submits only when the warning temperature is 50 or more; otherwise it only
 * reveals and enables the settings panel.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.main.R;

/**
 * 事件监听类
 */
class WaterSwitchToggleListener implements View.OnClickListener {
    final CheckSettingActivity activity;

    WaterSwitchToggleListener(CheckSettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.waterSwitch == 0) {
            activity.waterSwitch = 1;
            // For example, warnTemp 40 changes only the UI and leaves the request to a later
            // submit, while warnTemp 60 submits at once.
            if (activity.warnTemp < 50) {
                activity.switchButton.setBackgroundResource(R.drawable.setting1);
                activity.glassLayout.setVisibility(View.GONE);
                activity.settingLayout.setEnabled(true);
            } else {
                activity.submitSetting();
            }
        } else {
            // Any value other than 0 is treated as on and switched off.
            activity.waterSwitch = 0;
            activity.submitSetting();
        }
    }
}
