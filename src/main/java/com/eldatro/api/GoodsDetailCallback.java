/*
 * Parses a goods detail reply into a single Goods object with fastjson and passes it, or null, to
 * the wrapped RequestCallBack. Request errors become onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class GoodsDetailCallback extends StringCallback {

    private final RequestCallBack callback;

    GoodsDetailCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        Goods goods = null;
        // A trimmed body of two characters or fewer, such as "{}", skips parsing and yields null.
        if (response != null && response.trim().length() > 2) {
            goods = JSON.parseObject(response, Goods.class);
        }

        callback.onSuccess(goods);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
