/*
 * Parses the JSON reply of VehicleApi.getCarBrandHotList into a List of CarBrand and passes it to
 * the caller's RequestCallBack. onResponse casts the body to String for handleResponse.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.CarBrand;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class CarBrandHotCallback extends StringCallback {
    private final RequestCallBack callback;

    CarBrandHotCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        List<CarBrand> list = null;
        // A body of at most two characters after trimming, such as "[]", is not parsed, so
        // onSuccess receives null rather than an empty list.
        if (response != null && response.trim().length() > 2) {
            list = JSON.parseArray(response, CarBrand.class);
        }
        callback.onSuccess(list);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors go to onFailure with null, while empty replies go to onSuccess.
        callback.onFailure(null);
    }
}
