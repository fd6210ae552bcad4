/*
 * Parses a JSON array reply into Goods objects with fastjson for the caller's RequestCallBack; a
 * failed request goes to onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class GuessLikeCallback extends StringCallback {

    private final RequestCallBack callback;

    GuessLikeCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseGoodsList((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parseGoodsList(String response, int id) {
        List<Goods> data = null;
        // A trimmed body of at most two characters, like "[]", is not parsed and onSuccess gets
        // null.
        if (response != null && response.trim().length() > 2) {
            data = JSON.parseArray(response, Goods.class);
        }
        callback.onSuccess(data);
    }

}
