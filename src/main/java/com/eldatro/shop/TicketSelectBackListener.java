/*
 * Back button handler for the ticket selection screen: a tap finishes the activity without setting
 * a result.
 */
package com.eldatro.shop;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
class TicketSelectBackListener implements View.OnClickListener {

    final TicketSelectActivity activity;


    TicketSelectBackListener(TicketSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
