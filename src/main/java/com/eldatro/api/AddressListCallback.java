/*
 * Turns a reply body into a List of Address for a RequestCallBack, using fastjson; transport
 * errors go to onFailure(null) instead.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Address;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class AddressListCallback extends StringCallback {
    private final RequestCallBack<Address> callback;

    AddressListCallback(RequestCallBack<Address> requestCallBack) {
        callback = requestCallBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The body is cast to String before parsing, so the library must deliver text here.
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        List<Address> result = null;
        // Only a trimmed body longer than two characters is parsed; "[]", "{}" or an empty body
        // leaves result null, so the listener gets onSuccess(null) rather than an empty list.
        if (response != null && response.trim().length() > 2)
            result = JSON.parseArray(response, Address.class);
        callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }
}
