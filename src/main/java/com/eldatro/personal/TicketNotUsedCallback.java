/*
 * Appends one page of unused tickets to the ticket screen and updates the loading and finished
 * flags that it shares with the tab listeners.
 */
package com.eldatro.personal;

import com.eldatro.model.MyTicket;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * 优惠券列表回调方法
 *
 */
class TicketNotUsedCallback extends RequestCallBack<MyTicket> {

    final TicketActivity activity;

    TicketNotUsedCallback(TicketActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onSuccess(java.lang.Object)
     */
    @Override
    public void onSuccess(Object response) {
        // Replies that arrive after the user has switched away from tab 0 are dropped, so they
        // can't mix into another tab's list.
        if (activity.tabIndex != 0) return;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        List<MyTicket> list = (List<MyTicket>) response;
        if (list == null || list.size() < 1) {
            activity.finished = true;
        } else {
            // A page shorter than 10, for example 7 tickets, is taken as the last one; an empty or
            // null page also sets finished.
            if (list.size() < 10) {
                activity.finished = true;
            }
            activity.tickets.addAll(list);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onFailure(java.lang.String)
     */
    @Override
    public void onFailure(String response) {
        if (activity.tabIndex != 0) return;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        activity.finished = true;
    }
}
