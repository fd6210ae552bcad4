/*
 * Parses the JSON reply of CardApi.getCard into one Card object and passes it to the caller's
 * RequestCallBack through handleResponse.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Card;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class CardCallback extends StringCallback {
    private final RequestCallBack callback;

    CardCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        Card card = null;
        // Bodies of two characters or fewer after trimming, such as "{}", skip parsing, so
        // onSuccess gets null.
        if (response != null && response.trim().length() > 2) {
            card = JSON.parseObject(response, Card.class);
        }
        callback.onSuccess(card);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Request errors go to onFailure(null).
        callback.onFailure(null);
    }
}
