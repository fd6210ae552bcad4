/*
 * Parses the discovery list reply as a JSON array of Find with fastjson and gives the resulting
 * List to the wrapped RequestCallBack's onSuccess. Failed requests go to onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Find;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class FindListCallback extends StringCallback {

    private final RequestCallBack callback;

    FindListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Find> findList = null;
        // A trimmed body such as "[]" has length 2 and is not parsed, so an empty page arrives as
        // null rather than an empty list.
        if (response != null && response.trim().length() > 2) {
            findList = JSON.parseArray(response, Find.class);
        }

        callback.onSuccess(findList);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
