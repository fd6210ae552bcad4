/*
 * Vehicle check calls: fetch a member's latest Check, send a check request for a deviceId, and
 * list the fault codes of one check by its checkId.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Check;
import com.eldatro.model.FaultCode;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class VehicleCheckApi {
    public static void getLastCheck(int memberId, RequestCallBack<Check> callback) {
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getLastCheckMember?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(memberId + "")).build().execute(new CheckCallback(callback));
    }

    public static void sendCheckRequest(String deviceId, RequestCallBack<Integer> callback) {
        // This is the only call that signs with MessageCrypto.sha256Sign. It signs deviceId, posts
        // it as a form parameter, and reads the reply as an integer.
        OkHttpUtils.post().url("http://m.vehicle-service.example/api/sendVehicleCheckRequest").addParams("deviceId", deviceId).addParams("sign", MessageCrypto.sha256Sign(deviceId)).build().execute(new CheckRequestCallback(callback));
    }

    public static void getFaultCodeList(int checkId, RequestCallBack<FaultCode> callback) {
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getCheckFaultList?checkId=" + checkId + "&sign=" + MessageCrypto.md5Sign(checkId + "")).build().execute(new CheckFaultListCallback(callback));
    }
}
