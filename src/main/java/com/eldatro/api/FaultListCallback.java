/*
 * Parses the reply text into a List of Fault and hands it to the RequestCallBack; failed requests
 * call onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Fault;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class FaultListCallback extends StringCallback {

    private final RequestCallBack callback;

    FaultListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Fault> faults = null;
        // Only bodies longer than two trimmed characters are parsed; "[]" and "" both reach
        // onSuccess as null, so listeners must check for null.
        if (response != null && response.trim().length() > 2) {
            faults = JSON.parseArray(response,Fault.class);
        }
        callback.onSuccess(faults);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
