/*
 * Fetches a validation-code image for a key with a signed GET, then posts a mobile number, that
 * key and a code, MD5-signed, to the register or reset-password endpoint. The image comes back as
 * a Bitmap; both POST replies are handed back as raw strings.
 */
package com.eldatro.api;

import android.graphics.Bitmap;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class ValidateCodeApi {

    public static void getValidateCodeImage(String key, RequestCallBack<Bitmap> callBack) {
        String url = "http://m.carlink.example/api/getValidateCodeMobile?"
                + "key=" + key + "&sign=" + MessageCrypto.md5Sign(key);
        OkHttpUtils.get().url(url).build().execute(new ValidateCodeImageCallback(callBack));
    }

    public static void sendRegisterValidateCode(String mobile, String key, String code, RequestCallBack<String> callBack) {
        // Signed text is code, key, mobile in that order, which differs from the order of the form
        // fields, e.g. code "ab", key "k1", mobile "555" sign "abk1555".
        String sign = MessageCrypto.md5Sign(code + key + mobile);
        OkHttpUtils.post().url("http://m.carlink.example/api/registerValidateCode")
                .addParams("mobile", mobile)
                .addParams("key", key)
                .addParams("code", code)
                .addParams("sign", sign).build().execute(new RegisterCodeCallback(callBack));
    }

    public static void sendResetPasswordValidateCode(String mobile, String key, String code, RequestCallBack<String> callBack) {
        String sign = MessageCrypto.md5Sign(code + key + mobile);
        OkHttpUtils.post().url("http://m.carlink.example/api/resetPasswordValidateCode")
                .addParams("mobile", mobile)
                .addParams("key", key)
                .addParams("code", code)
                .addParams("sign", sign).build().execute(new StringResultCallback(callBack));
    }

}
