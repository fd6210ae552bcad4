/*
 * Back button handler for the ticket exchange screen: a tap finishes the activity.
 */
package com.eldatro.shop;

import android.view.View;

class ChangeTicketBackListener implements View.OnClickListener {

    final ChangeTicketActivity activity;


    ChangeTicketBackListener(ChangeTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
