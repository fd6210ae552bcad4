/*
 * Turns the daily draw count reply into an integer for the caller's RequestCallBack, always
 * through onSuccess. A non-numeric body yields 0.
 */
package com.eldatro.api;

import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.NumberUtils;

import okhttp3.Call;

class LuckCountCallback extends StringCallback {

    private final RequestCallBack callback;

    LuckCountCallback(RequestCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        int count = 0;
        // A body of "3" passes NumberUtils.isNumber and is delivered as 3.
        if (response != null && NumberUtils.isNumber(response)) {
            count = Integer.parseInt(response);
        }

        callback.onSuccess(count);
    }

    /**
     * Callers cannot tell this fallback from a real count of 10.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        // 请求失败时默认返回10
        callback.onSuccess(10);
    }
}
