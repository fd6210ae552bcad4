/*
 * Opens CheckResultActivity from CheckActivity when the view is tapped. The intent carries no
 * extras.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

/**
 * 事件监听类
 */
class OpenResultListener implements View.OnClickListener {
    final CheckActivity activity;

    OpenResultListener(CheckActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent viewIntent = new Intent(activity, CheckResultActivity.class);
        activity.startActivity(viewIntent);
    }
}
