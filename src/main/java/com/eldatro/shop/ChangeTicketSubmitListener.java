/*
 * Submit button handler on the ticket exchange screen: a tap calls activity.exchangeTicket()
 * directly.
 */
package com.eldatro.shop;

import android.view.View;

class ChangeTicketSubmitListener implements View.OnClickListener {

    final ChangeTicketActivity activity;

    ChangeTicketSubmitListener(ChangeTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exchangeTicket();
    }
}
