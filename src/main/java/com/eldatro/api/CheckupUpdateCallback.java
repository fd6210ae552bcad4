/*
 * Turns the text reply of VehicleApi.updateVehicleCheckup into an int for the caller's
 * RequestCallBack, casting the body in onResponse and parsing it in handleResponse.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.NumberUtils;

import okhttp3.Call;

class CheckupUpdateCallback extends StringCallback {
    private final RequestCallBack callback;

    CheckupUpdateCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        // Stays 0 for a null body or one NumberUtils.isNumeric rejects; "1" becomes 1.
        int iResp = 0;
        if (response != null && NumberUtils.isNumeric(response)) {
            iResp = Integer.parseInt(response);
        }
        callback.onSuccess(iResp);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are reported through onSuccess with 0, not through onFailure.
        callback.onSuccess(0);
    }
}
