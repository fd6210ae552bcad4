/*
 * Passes the raw string reply to the caller's RequestCallBack unparsed; a failed request goes to
 * onFailure with null.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class RegisterCodeCallback extends StringCallback {

    private final RequestCallBack callback;

    RegisterCodeCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResult((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void handleResult(String response, int id) {
        // No check is made, so whatever body arrives, null or empty, reaches onSuccess.
        callback.onSuccess(response);
    }

}
