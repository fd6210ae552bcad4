/*
 * Back button handler for the school screen: a click finishes SchoolActivity and returns to the
 * previous screen.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class SchoolCloseListener implements View.OnClickListener {

    final SchoolActivity activity;

    SchoolCloseListener(SchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
