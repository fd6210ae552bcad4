/*
 * Closes CheckResultActivity when the view is tapped.
 */
package com.eldatro.car;

import android.view.View;

/**
 * 事件监听类
 */
class ResultCloseListener implements View.OnClickListener {
    final CheckResultActivity activity;

    ResultCloseListener(CheckResultActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
