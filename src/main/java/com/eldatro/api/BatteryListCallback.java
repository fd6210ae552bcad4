/*
 * Converts the text reply into a List of Battery with a JSON array parse and hands it to the
 * caller's RequestCallBack, or calls onFailure(null) when the request itself fails.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Battery;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class BatteryListCallback extends StringCallback {

    private final RequestCallBack callback;

    BatteryListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast relies on StringCallback delivering the body as a String.
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Battery> batteries = null;
        // "[]" has length 2, so an empty array reaches onSuccess as null.
        if (response != null && response.trim().length() > 2) {
            batteries = JSON.parseArray(response,Battery.class);
        }
        callback.onSuccess(batteries);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
