/*
 * Closes CheckActivity when the view is tapped.
 */
package com.eldatro.car;

import android.view.View;

/**
 * 事件监听类
 */
class CloseClickListener implements View.OnClickListener {
    final CheckActivity activity;

    CloseClickListener(CheckActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
