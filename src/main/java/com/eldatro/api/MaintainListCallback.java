/*
 * Converts the reply body into a List of Maintain with a JSON array parse and passes it to the
 * RequestCallBack; request errors end in onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Maintain;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class MaintainListCallback extends StringCallback {

    private final RequestCallBack callback;

    MaintainListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Maintain> maintains = null;
        // A trimmed body of two characters or fewer, e.g. "[]", is not parsed, so the listener
        // receives null.
        if (response != null && response.trim().length() > 2) {
            maintains = JSON.parseArray(response,Maintain.class);
        }
        callback.onSuccess(maintains);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
