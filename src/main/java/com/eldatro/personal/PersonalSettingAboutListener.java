/*
 * Click handler on the settings screen that starts the about activity with an explicit intent; the
 * settings screen stays on the back stack.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

/**
 * 关于页监听器
 */
class PersonalSettingAboutListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingAboutListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
