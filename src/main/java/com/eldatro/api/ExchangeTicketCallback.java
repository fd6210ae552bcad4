/*
 * Turns the reply to a ticket exchange into an int for the caller's RequestCallBack, parsing a
 * numeric body and using 0 for anything else.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.NumberUtils;

import okhttp3.Call;

class ExchangeTicketCallback extends StringCallback {

    private final RequestCallBack callback;

    ExchangeTicketCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseIntResult((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Unlike the setting callbacks, a failed request goes to onFailure with null, not
        // onSuccess with 0.
        callback.onFailure(null);
    }

    public void parseIntResult(String response, int id) {
        int data = 0;
        if (response != null && NumberUtils.isNumeric(response)) {
            data = Integer.parseInt(response);
        }
        callback.onSuccess(data);
    }
}
