/*
 * Posts cash additions for a member to two endpoints, manage and sale. Each signs amount followed
 * by memberId and returns the numeric reply through the caller's RequestCallBack<Integer>.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class CashApi {
    public static void addManageCash(int memberId, int amount, RequestCallBack<Integer> callback) {
        // With amount 50 and memberId 7 the signed text is "507", because the digits are joined
        // with no separator.
        OkHttpUtils.post().url("http://m.vehicle-service.example/api/manageCashAdd").addParams("memberId", memberId + "").addParams("amount", amount + "").addParams("sign", MessageCrypto.md5Sign(amount + "" + memberId)).build().execute(new ManageCashCallback(callback));
    }

    public static void addSaleCash(int memberId, int amount, RequestCallBack<Integer> callback) {
        OkHttpUtils.post().url("http://m.vehicle-service.example/api/saleCashAdd").addParams("memberId", memberId + "").addParams("amount", amount + "").addParams("sign", MessageCrypto.md5Sign(amount + "" + memberId)).build().execute(new SaleCashCallback(callback));
    }
}
