/*
 * Delivers the reply as a list of Dialout to the RequestCallBack after a JSON array parse; when
 * the request fails, onFailure receives null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Dialout;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class DialoutListCallback extends StringCallback {

    private final RequestCallBack callback;

    DialoutListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Dialout> dialouts = null;
        // Trimming first means whitespace around "[]" still counts as empty, so the listener gets
        // null, not an empty list.
        if (response != null && response.trim().length() > 2) {
            dialouts = JSON.parseArray(response,Dialout.class);
        }
        callback.onSuccess(dialouts);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
