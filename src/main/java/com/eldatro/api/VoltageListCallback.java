/*
 * Parses the JSON reply of VoltageApi.getVoltageList into a List of Voltage and forwards it to the
 * caller's RequestCallBack. onResponse casts the body to String for handleResponse.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Voltage;

import java.util.List;

import okhttp3.Call;

class VoltageListCallback extends StringCallback {
    private final RequestCallBack callback;

    VoltageListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        List<Voltage> list = null;
        // A body of at most two characters after trimming, such as "[]", is left unparsed, so
        // onSuccess receives null instead of an empty list.
        if (response != null && response.trim().length() > 2) {
            list = JSON.parseArray(response, Voltage.class);
        }
        callback.onSuccess(list);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors go to onFailure with null.
        callback.onFailure(null);
    }
}
