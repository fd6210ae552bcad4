/*
 * Parses a JSON array reply into Point objects with fastjson for the caller's RequestCallBack; a
 * failed request goes to onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Point;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class PointListCallback extends StringCallback {

    private final RequestCallBack callback;

    PointListCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parsePointList((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parsePointList(String response, int id) {
        List<Point> data = null;
        // Trimmed bodies of two characters or fewer, such as "[]", are not parsed and onSuccess
        // gets null.
        if (response != null && response.trim().length() > 2) {
            data = JSON.parseArray(response, Point.class);
        }
        callback.onSuccess(data);
    }

}
