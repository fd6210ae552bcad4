/*
 * Requests a member's last parking record by GET, signing the memberId text with
 * MessageCrypto.md5Sign, and hands the reply to LastParkingCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Parking;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class ParkingApi {

    public static void getLastParking(int memberId, RequestCallBack<Parking> callback) {
        String url = "http://m.obdserver.example/api/getLastParkingMember";
        url += "?memberId=" + memberId
                + "&sign=" + MessageCrypto.md5Sign(memberId + "");
        OkHttpUtils.get().url(url)
                .build()
                .execute(new LastParkingCallback(callback));
    }

}
