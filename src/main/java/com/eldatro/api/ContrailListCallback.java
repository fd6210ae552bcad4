/*
 * Parses a JSON array reply into a list of Contrail objects with fastjson and hands it to the
 * caller's RequestCallBack; transport errors go to onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Contrail;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class ContrailListCallback extends StringCallback {

    private final RequestCallBack callback;

    ContrailListCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseContrailList((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parseContrailList(String response, int id) {
        List<Contrail> data = null;
        // Bodies of two characters or fewer after trimming, such as "[]", skip parsing, so
        // onSuccess receives null rather than an empty list.
        if (response != null && response.trim().length() > 2) {
            data = JSON.parseArray(response, Contrail.class);
        }
        callback.onSuccess(data);
    }

}
