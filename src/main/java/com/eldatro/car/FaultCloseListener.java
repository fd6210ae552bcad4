/*
 * Closes CheckFaultActivity when the view is tapped.
 */
package com.eldatro.car;

import android.view.View;

/**
 * 事件监听类
 */
class FaultCloseListener implements View.OnClickListener {
    final CheckFaultActivity activity;

    FaultCloseListener(CheckFaultActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
