/*
 * Ticket check box handler. The tag is the ticket's position in the activity's tickets list, and
 * the box state is stored on that ticket as selected 1 or 0.
 */
package com.eldatro.shop;

import android.view.View;
import android.widget.CheckBox;

/**
 * 优惠券选择点击监听器
 */
class TicketSelectCheckListener implements View.OnClickListener {

    final TicketSelectActivity activity;


    TicketSelectCheckListener(TicketSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();

        boolean selected = ((CheckBox) view).isChecked();
        if (selected) {
            // Nothing is totalled here, because the confirm handler sums the selections later.
            activity.tickets.get(position).setSelected(1);
        } else {
            activity.tickets.get(position).setSelected(0);
        }

    }
}
