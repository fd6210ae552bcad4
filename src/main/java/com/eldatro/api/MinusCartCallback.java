/*
 * Handles the reply to the quantity-decrement request from CartApi.minusGoodsNumber, but it reads
 * nothing from the reply and ignores errors.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;

import okhttp3.Call;

class MinusCartCallback extends StringCallback {
    MinusCartCallback() {
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
