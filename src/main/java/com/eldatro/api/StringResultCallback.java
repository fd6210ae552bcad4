/*
 * Passes a raw string reply to the caller's RequestCallBack without parsing, and reports a failed
 * request as onFailure with null.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

/**
 * 字符串返回的结果集
 */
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
        // Null or empty bodies are forwarded unchanged; interpreting the text is left to the
        // caller.
        callback.onSuccess(response);
    }

}
