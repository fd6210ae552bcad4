/*
 * Parses the response body as an integer and passes it to RequestCallBack.onSuccess. A null or
 * non-numeric body gives 0.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.NumberUtils;

import okhttp3.Call;

class CardAddCallback extends StringCallback {
    private final RequestCallBack callback;

    CardAddCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        int result = 0;
        if (response != null && NumberUtils.isNumeric(response)) {
            result = Integer.parseInt(response);
        }
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failures also go to onSuccess with 0 rather than to onFailure, so callers see them as a
        // zero reply.
        this.callback.onSuccess(0);
    }
}
