/*
 * Receives the Total result for the ticket exchange screen, dismisses any progress dialog and
 * passes a non-null Total to the activity's showCoin.
 */
package com.eldatro.shop;

import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Total;

class ChangeTicketTotalCallback extends RequestCallBack<Total> {

    final ChangeTicketActivity activity;


    ChangeTicketTotalCallback(ChangeTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        Total total = (Total) data;
        // A null Total skips showCoin.
        if (total != null) {
            activity.showCoin(total);
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failed request only closes the dialog and shows no message.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
