/*
 * Parses a reply body into a List of Members for a raw RequestCallBack, with transport errors
 * reported as onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class ManagerListCallback extends StringCallback {
    /**
     * Raw type, so onSuccess can take the List whatever element type the listener was declared
     * with.
     */
    private final RequestCallBack callback;

    ManagerListCallback(RequestCallBack requestCallBack) {
        callback = requestCallBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Members> result = null;
        // "[]" trims to length 2 and is skipped, so an empty page arrives as null, not as an empty
        // list.
        if (response != null && response.trim().length() > 2)
            result = JSON.parseArray(response, Members.class);
        callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
