/*
 * Reads a member's consecutive sign-in day count with a GET and records a sign-in with a form
 * POST, both SHA-256-signed over the member id alone.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class SigninApi {

    public static void getSuccessiveSigninDays(int memberId, RequestCallBack<Integer> callBack) {
        // Both methods sign the same text, the member id as a string, e.g. 12 signs "12".
        String sign = MessageCrypto.sha256Sign(memberId + "");
        String url = "http://m.carlink.example/api/getSuccessiveSigninDays?"
                + "memberId=" + memberId + "&sign=" + sign;
        OkHttpUtils.get().url(url).build().execute(new SuccessiveSigninDaysCallback(callBack));
    }

    public static void memberSignin(int memberId, RequestCallBack<Integer> callBack) {
        String sign = MessageCrypto.sha256Sign(memberId + "");
        OkHttpUtils.post().url("http://m.carlink.example/api/memberSignin")
                .addParams("memberId", memberId + "")
                .addParams("sign", sign).build().execute(new SigninCallback(callBack));
    }

}
