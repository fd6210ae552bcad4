/*
 * Closes CheckSettingActivity when the view is tapped.
 */
package com.eldatro.car;

import android.view.View;

/**
 * 事件监听类
 */
class SettingCloseListener implements View.OnClickListener {
    final CheckSettingActivity activity;

    SettingCloseListener(CheckSettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
