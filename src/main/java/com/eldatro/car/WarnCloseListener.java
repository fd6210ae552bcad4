/*
 * Closes CheckWarnActivity when the view is tapped.
 */
package com.eldatro.car;

import android.view.View;

/**
 * 事件监听类
 */
class WarnCloseListener implements View.OnClickListener {
    final CheckWarnActivity activity;

    WarnCloseListener(CheckWarnActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
