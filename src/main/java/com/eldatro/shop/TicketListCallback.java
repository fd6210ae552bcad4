/*
 * Appends one page of tickets to TicketSelectActivity. The dialog is closed and loading cleared,
 * then the page is added to the tickets list and the adapter notified. noMore is set on an empty
 * or short page and on any failure.
 */
package com.eldatro.shop;

import com.eldatro.model.MyTicket;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class TicketListCallback extends RequestCallBack<MyTicket> {

    final TicketSelectActivity activity;

    TicketListCallback(TicketSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;

        List<MyTicket> list = (List<MyTicket>) data;
        // An empty or null page returns before touching the list or the adapter.
        if (list == null || list.size() < 1) {
            activity.noMore = true;
            return;
        }
        // a page shorter than 10 items is the last one
        if (list.size() < 10) {
            // A short page is still appended below: for example, 7 items are added and noMore
            // becomes true.
            activity.noMore = true;
        }

        activity.tickets.addAll(list);
        activity.ticketAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        activity.noMore = true;
    }
}
