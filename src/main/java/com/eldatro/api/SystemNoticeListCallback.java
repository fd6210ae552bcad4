/*
 * Parses a JSON array of Notify records from the response and passes the list to the stored
 * RequestCallBack. When the request fails, onFailure receives null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Notify;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class SystemNoticeListCallback extends StringCallback {

    private final RequestCallBack callback;

    SystemNoticeListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Notify> notifies = null;
        // A body of two characters or fewer after trimming, such as "[]", is not parsed, and null
        // is delivered.
        if (response != null && response.trim().length() > 2) {
            notifies = JSON.parseArray(response,Notify.class);
        }
        callback.onSuccess(notifies);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
