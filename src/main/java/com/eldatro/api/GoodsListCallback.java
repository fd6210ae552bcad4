/*
 * Converts a goods list reply, which is a JSON array, into a List of Goods and delivers it through
 * the wrapped RequestCallBack's onSuccess. Request errors call onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class GoodsListCallback extends StringCallback {

    private final RequestCallBack callback;

    GoodsListCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Goods> goodsList = null;
        // An empty array "[]" is two characters long, so it is delivered as null rather than as an
        // empty list.
        if (response != null && response.trim().length() > 2) {
            goodsList = JSON.parseArray(response, Goods.class);
        }

        callback.onSuccess(goodsList);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
