/*
 * Handles the IP location reply requested by LocationHelper. It writes a city and coordinates into
 * AppPreferences when the JSON holds an address and a content.point object. It neither reads nor
 * clears the owner's enabled flag, so it writes whatever the SDK listener's state, and a failed
 * request leaves the stored values unchanged.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSONObject;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.main.OBDApplication;
import com.eldatro.system.AppPreferences;

import okhttp3.Call;

class IpLocationCallback extends StringCallback {

    final LocationHelper owner;

    IpLocationCallback(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }

    public void parseResponse(String response, int id) {
        if (response != null) {
            // 解析Json, address字段以|分隔, 取第三段的数据
            JSONObject responseObj = JSONObject.parseObject(response);
            String address = responseObj.getString("address");
            if (address != null) {
                JSONObject contentObj = responseObj.getJSONObject("content");
                JSONObject pointObj = contentObj.getJSONObject("point");

                if (pointObj != null) {
                    // split takes a regex, so the bar must be escaped. For example, "A|B|C|D"
                    // gives citySplit[2] = "C", while fewer than three segments store nothing.
                    String[] citySplit = address.split("\\|");
                    if (citySplit != null && citySplit.length > 2) {
                        // 城市
                        AppPreferences.saveLocalCity(OBDApplication.getInstance(), citySplit[2]);

                        // 保存经纬度
                        AppPreferences.saveLongitude(OBDApplication.getInstance(), pointObj.getString("x"));
                        AppPreferences.saveLatitude(OBDApplication.getInstance(), pointObj.getString("y"));
                    }
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
