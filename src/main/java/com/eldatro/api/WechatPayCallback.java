/*
 * Parses the reply as one WechatPayParam object for the RequestCallBack. A short body and a
 * request error both give onSuccess(null), so onFailure is never called.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.pay.WechatPayParam;

import okhttp3.Call;

class WechatPayCallback extends StringCallback {

    private final RequestCallBack callback;

    WechatPayCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        WechatPayParam param = null;
        // "{}" has two characters and is not parsed, leaving param null.
        if (response != null && response.trim().length() > 2) {
            param = JSON.parseObject(response, WechatPayParam.class);
        }
        callback.onSuccess(param);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failure reuses onSuccess, so listeners must null-check the value.
        callback.onSuccess(null);
    }

}
