/*
 * Parses the JSON reply of VehicleApi.getVehicle into one Vehicle and passes it to the caller's
 * RequestCallBack through handleResponse.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;

import okhttp3.Call;

class VehicleCallback extends StringCallback {
    private final RequestCallBack callback;

    VehicleCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        // Unlike CardCallback, a trimmed body of two characters or fewer, such as "{}", goes to
        // onFailure with null instead of onSuccess with null.
        if (response != null && response.trim().length() > 2) {
            Vehicle vehicle = JSON.parseObject(response, Vehicle.class);
            callback.onSuccess(vehicle);
        } else {
            callback.onFailure(null);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Request errors take the same onFailure(null) path as short bodies.
        callback.onFailure(null);
    }
}
