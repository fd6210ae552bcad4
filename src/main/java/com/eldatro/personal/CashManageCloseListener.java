/*
 * Back button handler for the cash management screen: a click finishes the activity and returns to
 * the previous screen.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class CashManageCloseListener implements View.OnClickListener {

    final CashManageActivity activity;

    CashManageCloseListener(CashManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
