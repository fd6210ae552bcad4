/*
 * Fetches three driving assessments for a member through GET requests that carry their parameters
 * and sign in the query string. Each reply goes through its own JSON callback into the caller's
 * RequestCallBack.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Civilize;
import com.eldatro.model.Economy;
import com.eldatro.model.Evaluating;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class EvaluatingApi {
    public static void getDriveEvaluating(int memberId, int days, RequestCallBack<Evaluating> callback) {
        // The sign puts days before memberId, so days 7 and memberId 12 sign "712", even though
        // the query lists memberId first.
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getDriveEvaluating?memberId=" + memberId + "&days=" + days + "&sign=" + MessageCrypto.md5Sign(days + "" + memberId)).build().execute(new EvaluatingCallback(callback));
    }

    public static void getCivilizeResult(int memberId, RequestCallBack<Civilize> callback) {
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getCivilizeDriveResult?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(memberId + "")).build().execute(new CivilizeCallback(callback));
    }

    public static void getEconomyResult(int memberId, RequestCallBack<Economy> callback) {
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getEconomyOilResult?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(memberId + "")).build().execute(new EconomyCallback(callback));
    }
}
