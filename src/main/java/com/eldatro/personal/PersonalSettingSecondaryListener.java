package com.eldatro.personal;

import android.view.View;

/**
 * 检查更新监听器
 */
class PersonalSettingSecondaryListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingSecondaryListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkUpdate();
    }
}
