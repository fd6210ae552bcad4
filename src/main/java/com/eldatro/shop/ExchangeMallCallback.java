/*
 * Applies the exchange mall response to ChangeMallActivity. It clears the loading flag, shows the
 * goods and tickets from the result, and sets loaded when no goods list came back or the request
 * failed.
 */
package com.eldatro.shop;

import com.eldatro.model.ExchangeMall;
import com.eldatro.model.RequestCallBack;

class ExchangeMallCallback extends RequestCallBack<ExchangeMall> {
    final ChangeMallActivity activity;


    ExchangeMallCallback(ChangeMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // loading is cleared before the null check, so it is reset on every success path, even
        // when the response is null.
        activity.loading = false;

        ExchangeMall exchangeMall = (ExchangeMall) data;
        if (exchangeMall == null)
            return;

        if (exchangeMall.getGoodsList() != null) {
            activity.showGoods(exchangeMall.getGoodsList());
        } else {
            activity.loaded = true;
        }

        // Tickets are shown whether or not goods were present.
        if (exchangeMall.getTicketList() != null) {
            activity.showTickets(exchangeMall.getTicketList());
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loaded = true;
        activity.loading = false;
    }

}
