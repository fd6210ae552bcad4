/*
 * Requests one page of a member's currency records, signing memberId followed by page. For
 * example, memberId 12 and page 3 sign "123". The list is parsed in CurrencyListCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Currency;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class CurrencyApi {
    public static void getCurrencyList(int memberId, int page, RequestCallBack<Currency> callback) {
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getCurrencyListMember?memberId=" + memberId + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(memberId + "" + page)).build().execute(new CurrencyListCallback(callback));
    }
}
