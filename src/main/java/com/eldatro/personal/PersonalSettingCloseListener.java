/*
 * Back button handler for the settings screen: each click finishes PersonalSettingActivity and
 * returns to the previous screen.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * PersonalSettingActivity 返回按钮监听器
 */
class PersonalSettingCloseListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingCloseListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
