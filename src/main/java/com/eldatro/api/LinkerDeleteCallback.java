/*
 * Converts the delete-contact reply into an integer and passes it to the wrapped RequestCallBack's
 * onSuccess. A non-numeric body and a failed request both arrive as 0.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.NumberUtils;

import okhttp3.Call;

class LinkerDeleteCallback extends StringCallback {

    private final RequestCallBack callback;

    LinkerDeleteCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        int result = 0;
        // Only a body accepted by NumberUtils.isNumber is parsed, so "1" gives 1.
        if (response != null && NumberUtils.isNumber(response)) {
            result = Integer.parseInt(response);
        }

        callback.onSuccess(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onSuccess(0);
    }
}
