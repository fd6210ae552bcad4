/*
 * Parses the reply as one Parking object for the RequestCallBack. A short or null body gives
 * onSuccess(null), and a request error gives onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Parking;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class LastParkingCallback extends StringCallback {

    private final RequestCallBack callback;

    LastParkingCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        Parking parking = null;
        // The threshold means a body such as "{}" is not parsed, so an empty object arrives as
        // null rather than as a blank Parking.
        if (response != null && response.trim().length() > 2) {
            parking = JSON.parseObject(response, Parking.class);
        }
        callback.onSuccess(parking);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

}
