/*
 * Parses the used-ticket JSON array into MyTicket objects with fastjson and hands the list to the
 * caller's RequestCallBack; failed requests go to onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.MyTicket;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class UsedTicketCallback extends StringCallback {

    private final RequestCallBack callback;

    UsedTicketCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseTicketList((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parseTicketList(String response, int id) {
        List<MyTicket> data = null;
        // Trimmed bodies of length two or less, e.g. "[]", skip parsing, leaving null for
        // onSuccess.
        if (response != null && response.trim().length() > 2) {
            data = JSON.parseArray(response, MyTicket.class);
        }
        callback.onSuccess(data);
    }

}
