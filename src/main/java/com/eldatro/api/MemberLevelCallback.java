/*
 * Parses a reply body into a single Level with fastjson for a RequestCallBack<Level>; transport
 * errors go to onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Level;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class MemberLevelCallback extends StringCallback {
    private final RequestCallBack<Level> callback;

    MemberLevelCallback(RequestCallBack<Level> requestCallBack) {
        callback = requestCallBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        Level result = null;
        // A trimmed body of two characters or fewer, such as "{}", is not parsed, so the listener
        // gets onSuccess(null).
        if (response != null && response.trim().length() > 2)
            result = JSON.parseObject(response, Level.class);
        callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only a transport error reaches onFailure; a short body still counts as success.
        callback.onFailure(null);
    }
}
