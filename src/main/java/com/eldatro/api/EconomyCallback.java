/*
 * Turns a raw string reply into an Economy with fastjson and passes it to the wrapped
 * RequestCallBack. A transport error is reported as onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Economy;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class EconomyCallback extends StringCallback {

    private final RequestCallBack callback;

    EconomyCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        Economy economy = null;
        // A trimmed body of two characters or fewer, such as "{}", is not parsed, and onSuccess
        // receives null.
        if (response != null && response.trim().length() > 2) {
            economy = JSON.parseObject(response, Economy.class);
        }

        callback.onSuccess(economy);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
