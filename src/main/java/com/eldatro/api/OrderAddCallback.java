/*
 * Passes the raw reply text of an order-add request straight to the RequestCallBack without
 * parsing, and reports a request error as onFailure(null).
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class OrderAddCallback extends StringCallback {

    private final RequestCallBack callback;

    OrderAddCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        // A null or empty body is forwarded unchanged.
        callback.onSuccess(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
