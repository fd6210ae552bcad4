/*
 * Issues member statistics GETs, signing the memberId text with MessageCrypto.sha256Sign rather
 * than md5Sign, and routes replies to DataCenterCallback or TotalCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.DataCenter;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Total;
import com.eldatro.system.MessageCrypto;

public class StatisticsApi {
    public static void getDataCenter(int memberId, RequestCallBack<DataCenter> callback) {
        String url = "http://m.obdserver.example/api/getDataCenterMember";
        // memberId + "" gives its decimal text, e.g. member 8 signs "8".
        url += "?memberId=" + memberId
                + "&sign=" + MessageCrypto.sha256Sign(memberId + "");
        // Only this request sets connTimeOut and readTimeOut, both 20000, on the built call before
        // execute; getMemberTotal sets neither.
        OkHttpUtils.get()
                .url(url)
                .build().connTimeOut(20000L)
                .readTimeOut(20000L)
                .execute(new DataCenterCallback(callback));
    }

    public static void getMemberTotal(int memberId, RequestCallBack<Total> callback) {
        String url = "http://m.obdserver.example/api/getMemberTotal";
        url += "?memberId=" + memberId + "&sign=" + MessageCrypto.sha256Sign(memberId + "");
        OkHttpUtils.get().url(url)
                .build()
                .execute(new TotalCallback(callback));
    }
}
