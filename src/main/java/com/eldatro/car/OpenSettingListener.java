/*
 * Opens CheckSettingActivity from CheckActivity when the view is tapped. The intent carries no
 * extras.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

/**
 * 事件监听类
 */
class OpenSettingListener implements View.OnClickListener {
    final CheckActivity activity;

    OpenSettingListener(CheckActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent viewIntent = new Intent(activity, CheckSettingActivity.class);
        activity.startActivity(viewIntent);
    }
}
