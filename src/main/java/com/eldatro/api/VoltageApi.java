package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Voltage;
import com.eldatro.system.MessageCrypto;

/**
 * Voltage list and voltage check requests.
 */
public class VoltageApi {

    /**
     * 获取向服务器请求车辆电压信息列表
     * @param memberId 用户ID
     */
    public static void getVoltageList(int memberId, RequestCallBack<Voltage> callback) {
        // The member ID's text is the sign input, as in the other member queries.
        String url = "https://m.obd-service.example/api/getVoltageListMember?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(String.valueOf(memberId));
        OkHttpUtils.get().url(url).build().execute(new VoltageListCallback(callback));
    }

    /**
     * 向服务器发送车辆电压检测请求
     * @param deviceId 电压检测设备ID
     */
    public static void sendVoltageCheckRequest(String deviceId, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/sendVoltageCheckRequest";
        // Unlike every other request here, this one builds its sign with sha256Sign, not md5Sign,
        // over the device ID alone.
        String sign = MessageCrypto.sha256Sign(deviceId);
        OkHttpUtils.post()
                .url(url)
                .addParams("deviceId", deviceId)
                .addParams("sign", sign)
                .build()
                .execute(new VoltageCheckCallback(callback));
    }

}
