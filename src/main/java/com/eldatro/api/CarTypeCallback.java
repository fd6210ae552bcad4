/*
 * Parses the JSON reply of VehicleApi.getCarTypeBrandList into a List of CarType and forwards it
 * to the caller's RequestCallBack through handleResponse.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.CarType;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class CarTypeCallback extends StringCallback {
    private final RequestCallBack callback;

    CarTypeCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        List<CarType> list = null;
        // A trimmed body of two characters or fewer, such as "[]", is not parsed, so onSuccess is
        // called with null.
        if (response != null && response.trim().length() > 2) {
            list = JSON.parseArray(response, CarType.class);
        }
        callback.onSuccess(list);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are reported through onFailure with null.
        callback.onFailure(null);
    }
}
