/*
 * Parses a JSON object reply into a HomeMaster for the caller's RequestCallBack.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.HomeMaster;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class HomeMasterCallback extends StringCallback {

    private final RequestCallBack callback;

    HomeMasterCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseHomeMaster((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parseHomeMaster(String response, int id) {
        try {
            HomeMaster data = null;
            // Bodies of two characters or fewer after trimming, such as "{}", are not parsed and
            // onSuccess gets null.
            if (response != null && response.trim().length() > 2) {
                data = JSON.parseObject(response, HomeMaster.class);
            }
            callback.onSuccess(data);
        } catch (Exception e) {
            callback.onFailure(null);
        }
    }
}
