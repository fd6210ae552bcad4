/*
 * Click handler that asks the settings activity to check for an app update through its checkUpdate
 * method.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 检查更新监听器
 */
class PersonalSettingCheckUpdateListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingCheckUpdateListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkUpdate();
    }
}
