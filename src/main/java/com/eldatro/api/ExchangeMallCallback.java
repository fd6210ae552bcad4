/*
 * Parses the exchange mall reply into one ExchangeMall object with fastjson and forwards it to the
 * wrapped RequestCallBack. When the request itself fails, it calls onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.ExchangeMall;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class ExchangeMallCallback extends StringCallback {

    private final RequestCallBack callback;

    ExchangeMallCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        ExchangeMall exchangeMall = null;
        // Bodies of at most two characters after trimming, for example "{}", skip parsing, so
        // onSuccess gets null instead of an object.
        if (response != null && response.trim().length() > 2) {
            exchangeMall = JSON.parseObject(response, ExchangeMall.class);
        }

        callback.onSuccess(exchangeMall);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
