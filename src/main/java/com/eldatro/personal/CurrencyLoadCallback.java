package com.eldatro.personal;

import com.eldatro.model.Currency;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * Appends one page of currency records and tracks when paging should stop.
 */
class CurrencyLoadCallback extends RequestCallBack<Currency> {

    final CurrencyActivity activity;

    CurrencyLoadCallback(CurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Cleared first so the next scroll can request another page.
        activity.isLoading = false;
        List<Currency> currencies = (List<Currency>) obj;
        if (currencies == null || currencies.size() < 1) {
            activity.noMoreData = true;
        } else {
            // A page shorter than 10 items is taken as the last page.
            if (currencies.size() < 10) {
                activity.noMoreData = true;
            }
            activity.currencyList.addAll(currencies);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.isLoading = false;
        // A failed load also stops paging, so nothing more loads until the state is reset.
        activity.noMoreData = true;
    }
}
