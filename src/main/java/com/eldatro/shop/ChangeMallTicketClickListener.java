/*
 * Opens the ticket exchange screen for a tapped mall ticket, passing the Ticket read from the
 * view's tag as the "ticket" extra.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Ticket;

class ChangeMallTicketClickListener implements View.OnClickListener {

    final ChangeMallActivity activity;

    ChangeMallTicketClickListener(ChangeMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Ticket ticket = (Ticket) view.getTag();
        // A view with no Ticket tag does nothing on tap.
        if (ticket == null)
            return;

        Intent intent = new Intent(activity, ChangeTicketActivity.class);
        intent.putExtra("ticket", ticket);
        activity.startActivity(intent);
    }
}
