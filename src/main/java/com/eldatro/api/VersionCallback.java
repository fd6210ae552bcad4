/*
 * Parses the Android version reply into a Version object with fastjson and hands it to the wrapped
 * RequestCallBack. When the request fails, it calls onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Version;

import okhttp3.Call;

class VersionCallback extends StringCallback {

    private final RequestCallBack callback;

    VersionCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        Version version = null;
        // A trimmed body of at most two characters, such as "{}", is not parsed and arrives as
        // null.
        if (response != null && response.trim().length() > 2) {
            version = JSON.parseObject(response, Version.class);
        }

        callback.onSuccess(version);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
