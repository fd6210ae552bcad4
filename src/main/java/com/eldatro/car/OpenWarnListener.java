/*
 * Opens CheckWarnActivity from CheckSettingActivity when the view is tapped. The intent carries no
 * extras.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

/**
 * 事件监听类
 */
class OpenWarnListener implements View.OnClickListener {
    final CheckSettingActivity activity;

    OpenWarnListener(CheckSettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent warnIntent = new Intent(activity, CheckWarnActivity.class);
        activity.startActivity(warnIntent);
    }
}
