/*
 * Back button handler for the ticket screen: a click finishes TicketActivity and returns to the
 * previous screen.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class TicketCloseListener implements View.OnClickListener {

    final TicketActivity activity;

    TicketCloseListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
