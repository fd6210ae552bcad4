/*
 * Parses a single Check object from the JSON reply to getLastCheck and hands it to the
 * RequestCallBack. A failed request calls onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Check;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class CheckCallback extends StringCallback {
    private final RequestCallBack callback;

    CheckCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        Check result = null;
        // A trimmed body of at most two characters, such as "{}", is not parsed, and onSuccess
        // receives null.
        if (response != null && response.trim().length() > 2) {
            result = JSON.parseObject(response, Check.class);
        }
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.callback.onFailure(null);
    }
}
