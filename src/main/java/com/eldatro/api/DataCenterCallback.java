/*
 * Parses the reply as a single DataCenter object and reports it to a RequestCallBack. A short
 * body, a parse exception or a request error all go to onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.DataCenter;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class DataCenterCallback extends StringCallback {

    private final RequestCallBack callback;

    DataCenterCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        // The try also wraps onSuccess, so an exception thrown by the listener itself is caught
        // and followed by onFailure(null).
        try {
            if (response != null && response.trim().length() > 2) {
                DataCenter dataCenter = JSON.parseObject(response, DataCenter.class);
                callback.onSuccess(dataCenter);
            } else {
                callback.onFailure(null);
            }
        } catch (Exception e) {
            callback.onFailure(null);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
