/*
 * Parses a reply body into one Members object for a RequestCallBack<Members>; an empty reply and a
 * transport error both end in onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class LoginCallback extends StringCallback {
    private final RequestCallBack<Members> callback;

    LoginCallback(RequestCallBack<Members> requestCallBack) {
        callback = requestCallBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        // A trimmed body longer than two characters is parsed; "{}" has length 2, so it and an
        // empty body are reported as failure rather than as an empty member.
        if (response != null && response.trim().length() > 2) {
            Members result = JSON.parseObject(response, Members.class);
            callback.onSuccess(result);
        } else {
            callback.onFailure(null);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
