/*
 * Parses a single Evaluating object from the getDriveEvaluating reply and delivers it with
 * onSuccess. Transport errors call onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Evaluating;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class EvaluatingCallback extends StringCallback {
    private final RequestCallBack callback;

    EvaluatingCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        Evaluating result = null;
        // Nothing is parsed when the trimmed body has two characters or fewer, so onSuccess may
        // receive null.
        if (response != null && response.trim().length() > 2) {
            result = JSON.parseObject(response, Evaluating.class);
        }
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.callback.onFailure(null);
    }
}
