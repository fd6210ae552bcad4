/*
 * Parses the contact list reply, a JSON array, into a List of Linker with fastjson and passes it
 * to the wrapped RequestCallBack. Transport errors become onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Linker;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class LinkerListCallback extends StringCallback {

    private final RequestCallBack callback;

    LinkerListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Linker> linkerList = null;
        // With two characters or fewer after trimming, such as "[]", nothing is parsed, and
        // onSuccess gets null instead of an empty list.
        if (response != null && response.trim().length() > 2) {
            linkerList = JSON.parseArray(response, Linker.class);
        }

        callback.onSuccess(linkerList);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
