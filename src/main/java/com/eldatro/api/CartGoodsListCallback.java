/*
 * Parses a reply into a list of Goods and delivers it to a RequestCallBack. handleResponse does
 * the work for onResponse, and a request error becomes onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class CartGoodsListCallback extends StringCallback {
    private final RequestCallBack callback;

    CartGoodsListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        List<Goods> result = null;
        // Two trimmed characters or fewer, e.g. "[]", means no parse and a null result.
        if (response != null && response.trim().length() > 2) {
            result = JSON.parseArray(response, Goods.class);
        }
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.callback.onFailure(null);
    }
}
