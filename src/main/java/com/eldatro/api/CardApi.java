/*
 * Sends bank-card requests to the server. Each method builds the endpoint URL, joins the request
 * values in a fixed order, signs them with MessageCrypto.md5Sign, and runs the request through
 * OkHttpUtils. Reads use GET with the values in the query string, and writes use POST form
 * parameters. Each request gets its own StringCallback, which converts the reply and forwards it
 * to the given RequestCallBack.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Bank;
import com.eldatro.model.Card;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class CardApi {

    /**
     * 获取我的银行卡
     * @param memberId 用户ID
     */
    public static void getCard(int memberId, RequestCallBack<Card> callback) {
        // The sign is md5Sign over the decimal member ID alone; for example, memberId 42 signs
        // "42".
        String url = "https://m.obd-service.example/api/memberCard?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(String.valueOf(memberId));
        OkHttpUtils.get().url(url).build().execute(new CardCallback(callback));
    }

    /**
     * 添加我的银行卡
     * @param memberId 用户ID
     * @param bankCode 银行代码
     * @param bankName 银行名称
     * @param accounts 银行账号
     * @param name 账户姓名
     */
    public static void addCard(int memberId, String bankCode, String bankName, String accounts, String name, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/cardAdd";
        // The sign order (accounts, bankCode, bankName, memberId, name) differs from the form
        // order. For example, "6222", "B01", "Bank", 7 and "Li" sign "6222B01Bank7Li", and a null
        // string adds the text "null".
        String sign = accounts + bankCode + bankName + memberId + name;
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("bankCode", bankCode)
                .addParams("bankName", bankName)
                .addParams("accounts", accounts)
                .addParams("name", name)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new CardAddCallback(callback));
    }

    /**
     * 更新我的银行卡
     * @param cardId 银行卡id
     * @param bankCode 银行代码
     * @param bankName 银行名称
     * @param accounts 银行账号
     * @param name 账户姓名
     */
    public static void updateCard(int cardId, String bankCode, String bankName, String accounts, String name, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/cardUpdate";
        // Same layout as addCard, with cardId in the member ID's place, so 3 instead of 7 signs
        // "6222B01Bank3Li".
        String sign = accounts + bankCode + bankName + cardId + name;
        OkHttpUtils.post()
                .url(url)
                .addParams("cardId", String.valueOf(cardId))
                .addParams("bankCode", bankCode)
                .addParams("bankName", bankName)
                .addParams("accounts", accounts)
                .addParams("name", name)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new CardUpdateCallback(callback));
    }

    /**
     * 获取银行列表
     */
    public static void getBankList(RequestCallBack<Bank> callback) {
        // With no parameters, the fixed text "getBankList" is signed.
        String url = "https://m.obd-service.example/api/getBankList?sign=" + MessageCrypto.md5Sign("getBankList");
        OkHttpUtils.get().url(url).build().execute(new BankListCallback(callback));
    }
}
