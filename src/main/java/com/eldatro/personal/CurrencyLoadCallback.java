/*
 * Appends one page of Currency records to CurrencyActivity's list and keeps its paging flags.
 * loading is cleared on every reply. loadedAll is set once a page is empty, short or failed,
 * marking that no further pages should be requested.
 */
package com.eldatro.personal;

import com.eldatro.model.Currency;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class CurrencyLoadCallback extends RequestCallBack<Currency> {

    final CurrencyActivity activity;

    CurrencyLoadCallback(CurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        List<Currency> currencies = (List<Currency>) obj;
        if (currencies == null || currencies.size() < 1) {
            activity.loadedAll = true;
        } else {
            // A page shorter than 10 counts as the last one. For example, 7 items are appended and
            // end paging, while 10 items leave loadedAll unchanged so another page may follow.
            if (currencies.size() < 10) {
                activity.loadedAll = true;
            }
            activity.currencies.addAll(currencies);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        // A failed load also ends paging rather than allowing a retry on the next scroll.
        activity.loadedAll = true;
    }
}
