/*
 * Flips the auto-update setting between 0 and 1 on each click, swaps the button's drawable to
 * match, and saves the new value to AppPreferences.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.main.R;
import com.eldatro.system.AppPreferences;

/**
 * 开启或关闭自动更新
 *
 */
class PersonalSettingToggleListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingToggleListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as off; any other stored value, such as 1 or 2, is switched to 0.
        if (activity.autoUpdate == 0) {
            activity.autoUpdate = 1;
            activity.updateButton.setBackgroundResource(R.drawable.setting1);
        } else {
            activity.autoUpdate = 0;
            activity.updateButton.setBackgroundResource(R.drawable.setting0);
        }
        AppPreferences.saveUpdateApp(activity, activity.autoUpdate);
    }
}
