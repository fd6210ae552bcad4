/*
 * Receives the validation-code image as a Bitmap from the BitmapCallback base and passes it to the
 * caller's RequestCallBack; a failed request goes to onFailure with null.
 */
package com.eldatro.api;

import android.graphics.Bitmap;

import com.cyrira.okhttp.callback.BitmapCallback;
import com.eldatro.model.RequestCallBack;

import okhttp3.Call;

class ValidateCodeImageCallback extends BitmapCallback {

    private final RequestCallBack callback;

    ValidateCodeImageCallback(RequestCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseBitmap((Bitmap)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(null);
    }

    public void parseBitmap(Bitmap bitmap, int id) {
        callback.onSuccess(bitmap);
    }
}
