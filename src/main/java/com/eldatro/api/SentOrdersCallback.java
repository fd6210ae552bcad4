/*
 * Turns the reply into a List of Orders for the RequestCallBack, with onFailure(null) on a request
 * error.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class SentOrdersCallback extends StringCallback {

    private final RequestCallBack callback;

    SentOrdersCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Orders> ordersList = null;
        // Bodies that trim to two characters or fewer are not parsed, so "[]" arrives as null; "[
        // ]" has three characters and is parsed.
        if (response != null && response.trim().length() > 2) {
            ordersList = JSON.parseArray(response,Orders.class);
        }
        callback.onSuccess(ordersList);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
