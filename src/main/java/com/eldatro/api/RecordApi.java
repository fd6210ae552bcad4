/*
 * Static helpers that fetch paged record lists for a member, fault codes for one fault, and paged
 * notice lists, all as GET requests whose query string ends with the digest. Each method derives
 * the digest input, builds the URL, and executes it with a per-list StringCallback that delivers
 * results to the caller's RequestCallBack. Nothing is stored between calls.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Balance;
import com.eldatro.model.Battery;
import com.eldatro.model.Dialout;
import com.eldatro.model.Fault;
import com.eldatro.model.FaultCode;
import com.eldatro.model.Maintain;
import com.eldatro.model.Notify;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Shake;
import com.eldatro.model.Startup;
import com.eldatro.system.MessageCrypto;

// Every request carries a "sign" parameter computed from its other parameters.
public class RecordApi {

    public static void getStartupList(int memberId, int page, RequestCallBack<Startup> requestCallBack) {
        // memberId + "" + page is joined as text, not summed: memberId 12 with page 3 signs "123",
        // and the same rule holds for every paged member list below.
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getStartupList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        // The request is only built and executed here; what the listener receives is decided by
        // StartupListCallback.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StartupListCallback(requestCallBack));
    }

    public static void getShakeList(int memberId, int page, RequestCallBack<Shake> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getShakeList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new ShakeListCallback(requestCallBack));
    }

    public static void getFaultList(int memberId, int page, RequestCallBack<Fault> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getFaultList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FaultListCallback(requestCallBack));
    }

    public static void getBatteryAbnormalList(int memberId, int page, RequestCallBack<Battery> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getBatteryAbnormalList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new BatteryListCallback(requestCallBack));
    }

    public static void getDialoutList(int memberId, int page, RequestCallBack<Dialout> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getDialoutList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new DialoutListCallback(requestCallBack));
    }

    public static void getFaultCodeList(int faultId, RequestCallBack<FaultCode> requestCallBack) {
        // Fault codes are keyed by faultId alone, with no member or page, and only faultId is
        // signed.
        String sign = MessageCrypto.md5Sign(faultId + "");
        // The URL follows the same shape, with faultId in place of memberId and page.
        String url = "http://api.server.example/api/getFaultCodeList?faultId=" + faultId + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FaultCodeListCallback(requestCallBack));
    }

    public static void getMaintainList(int memberId, int page, RequestCallBack<Maintain> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getMaintainList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new MaintainListCallback(requestCallBack));
    }

    public static void getIncomeList(int memberId, int page, RequestCallBack<Balance> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        // The path names member income, while the rows are handed to BalanceListCallback and typed
        // as Balance.
        String url = "http://api.server.example/api/getMemberIncomeList?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new BalanceListCallback(requestCallBack));
    }

    public static void getSystemNoticeList(int page, RequestCallBack<Notify> requestCallBack) {
        // Notice lists take no memberId, and the digest covers only the page number as text, so
        // page 2 signs "2".
        String sign = MessageCrypto.md5Sign(page + "");
        // Unlike the member lists, the query string starts with page.
        String url = "http://api.server.example/api/getSystemNoticeList?page="+page+"&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new SystemNoticeListCallback(requestCallBack));
    }

    public static void getActivityNoticeList(int page, RequestCallBack<Notify> requestCallBack) {
        String sign = MessageCrypto.md5Sign(page + "");
        String url = "http://api.server.example/api/getActivityNoticeList?page="+ page +"&sign=" + sign;
        // Activity notices go through NotifyListCallback while system notices use
        // SystemNoticeListCallback, though both listeners are typed for Notify.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new NotifyListCallback(requestCallBack));
    }
}
