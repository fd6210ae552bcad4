/*
 * Parses the help list reply as a JSON array of Help with fastjson and passes the List to the
 * wrapped RequestCallBack. Failed requests are reported as onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Help;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class HelpListCallback extends StringCallback {

    private final RequestCallBack callback;

    HelpListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Help> helpList = null;
        // Bodies of two characters or fewer after trimming, such as "[]", are skipped, so
        // onSuccess receives null.
        if (response != null && response.trim().length() > 2) {
            helpList = JSON.parseArray(response, Help.class);
        }

        callback.onSuccess(helpList);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
