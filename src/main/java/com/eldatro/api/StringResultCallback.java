package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class StringResultCallback extends StringCallback {

    private final RequestCallBack callback;

    StringResultCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void handleResponse(String response, int id) {
        callback.onSuccess(response);
    }

}
