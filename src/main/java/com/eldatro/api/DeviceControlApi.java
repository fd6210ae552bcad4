/*
 * Sends signed form POSTs that change a member's device settings: water temperature warning,
 * battery fault, parking, running, start-stop and voice reminder. Each method joins its values in
 * a fixed order, signs that text with SHA-256, posts the values plus the sign, and passes the
 * reply to a callback that turns a numeric body into an Integer for the caller. Every callback
 * used here reports a failed request as 0 through onSuccess.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class DeviceControlApi {

    public static void updateWaterTemperature(int memberId, String deviceId, int waterSwitch, int warnTemp,
                                              RequestCallBack<Integer> callBack) {
        // Order is deviceId, memberId, waterSwitch, warnTemp with no separators, e.g. "D1", 5, 1,
        // 90 gives "D15190"; changing the order changes the sign.
        String temp = deviceId + "" + memberId + "" + waterSwitch + "" + warnTemp;
        String sign = MessageCrypto.sha256Sign(temp);
        // The posted parameter names are separate from the signed text, so adding a parameter does
        // not change the sign unless it is also added to temp.
        OkHttpUtils.post().url("http://m.carlink.example/api/updateWaterTemperature")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("waterSwitch", waterSwitch + "")
                .addParams("warnTemp", warnTemp + "")
                .addParams("sign", sign).build().execute(new WaterTempUpdateCallback(callBack));
    }

    public static void updateBatteryFault(int memberId, String deviceId, int voltageFault,
                                          RequestCallBack<Integer> callBack) {
        // Signed text is deviceId, memberId, voltageFault, e.g. "D1", 5, 0 gives "D150".
        String temp = deviceId + "" + memberId + "" + voltageFault;
        String sign = MessageCrypto.sha256Sign(temp);
        OkHttpUtils.post().url("http://m.carlink.example/api/updateBatteryFault")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("voltageFault", voltageFault + "")
                .addParams("sign", sign).build().execute(new BatteryFaultCallback(callBack));
    }

    public static void updateParkingSetting(int memberId, String deviceId, int parkSwitch, int parkStrong,
                                            RequestCallBack<Integer> callBack) {
        // Same layout as the water setting: deviceId, memberId, parkSwitch, parkStrong.
        String temp = deviceId + "" + memberId + "" + parkSwitch + "" + parkStrong;
        String sign = MessageCrypto.sha256Sign(temp);
        OkHttpUtils.post().url("http://m.carlink.example/api/updateParkingSetting")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("parkSwitch", parkSwitch + "")
                .addParams("parkStrong", parkStrong + "")
                .addParams("sign", sign).build().execute(new ParkingSettingCallback(callBack));
    }

    public static void updateRunSetting(int memberId, String deviceId, int runSwitch, int runStrong,
                                        RequestCallBack<Integer> callBack) {
        // Signed text is deviceId, memberId, runSwitch, runStrong, joined without separators.
        String temp = deviceId + "" + memberId + "" + runSwitch + "" + runStrong;
        String sign = MessageCrypto.sha256Sign(temp);
        OkHttpUtils.post().url("http://m.carlink.example/api/updateRunSetting")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("runSwitch", runSwitch + "")
                .addParams("runStrong", runStrong + "")
                .addParams("sign", sign).build().execute(new RunSettingCallback(callBack));
    }

    public static void updateStartStopSwitch(int memberId, String deviceId, int startStop,
                                             RequestCallBack<Integer> callBack) {
        // Signed text is deviceId, memberId, startStop; e.g. "D1", 5, 1 gives "D151".
        String temp = deviceId + "" + memberId + "" + startStop;
        String sign = MessageCrypto.sha256Sign(temp);
        OkHttpUtils.post().url("http://m.carlink.example/api/updateStartStopSwitch")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("startStop", startStop + "")
                .addParams("sign", sign).build().execute(new StartStopCallback(callBack));
    }

    public static void updateVoiceRemind(int memberId, int voice,
                                         RequestCallBack<Integer> callBack) {
        // Unlike the other settings this one has no deviceId; only memberId and voice are signed
        // and sent, e.g. 5 and 1 sign "51".
        String temp = memberId + "" + voice;
        String sign = MessageCrypto.sha256Sign(temp);
        OkHttpUtils.post().url("http://m.carlink.example/api/updateVoiceRemind")
                .addParams("memberId", memberId + "")
                .addParams("voice", voice + "")
                .addParams("sign", sign).build().execute(new VoiceRemindCallback(callBack));
    }
}
