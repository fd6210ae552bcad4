/*
 * Switches the ticket screen to the used tab. It highlights the second bottom layout, resets
 * paging to page 0, clears the list, and then loads used tickets.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.main.R;

/**
 * 选择已使用优惠券
 *
 */
class TicketUsedTabListener implements View.OnClickListener {

    final TicketActivity activity;

    TicketUsedTabListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tabIndex is set first so that late replies for the previous tab fail their tab check and
        // are ignored.
        activity.tabIndex = 1;
        activity.bottomLayout1.setBackgroundResource(R.drawable.icon00);
        activity.bottomLayout2.setBackgroundResource(R.drawable.icon09);
        activity.bottomLayout3.setBackgroundResource(R.drawable.icon00);
        activity.page = 0;
        activity.loading = false;
        activity.finished = false;
        activity.tickets.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadUsed();
    }
}
