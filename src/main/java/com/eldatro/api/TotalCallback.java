/*
 * Parses a JSON object reply into a Total with fastjson for the caller's RequestCallBack,
 * reporting failures through onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Total;

import okhttp3.Call;

class TotalCallback extends StringCallback {

    private final RequestCallBack callback;

    TotalCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseTotal((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parseTotal(String response, int id) {
        // Unlike the list callbacks, a null or trimmed body of two characters or fewer, such as
        // "{}", counts as failure, not as a null success.
        if (response == null || response.trim().length() <= 2) {
            callback.onFailure(null);
            return;
        }

        Total data = JSON.parseObject(response, Total.class);
        callback.onSuccess(data);
    }

}
