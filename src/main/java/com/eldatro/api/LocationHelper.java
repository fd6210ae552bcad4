/*
 * Offers two ways to get the phone's city and coordinates: an IP lookup whose reply
 * IpLocationCallback stores, and a Baidu SDK session that CityLocationListener ends after its
 * first accepted fix. That listener reads and changes the package-private fields here, clearing
 * enabled and stopping locationService.
 */
package com.eldatro.api;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClientOption;
import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.baidu.LocationService;
import com.eldatro.main.OBDApplication;

public class LocationHelper {
    boolean enabled = true;
    LocationService locationService = null;
    BDAbstractLocationListener locationListener = null;

    public LocationHelper() {
        // The listener is created here because startLocation registers it, and the listener later
        // unregisters this same instance.
        locationListener = new CityLocationListener(this);
    }

    /**
     * 通过外网IP定位手机的地理位置
     */
    public void requestIpLocation() {
        String url = "http://api.map.baidu.com/location/ip";
        //http://api.map.baidu.com/location/ip?ak=您的密钥&coor=bd09ll
        url += "?ak=YOUR_BAIDU_AK&coor=bd09ll";

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new IpLocationCallback(this));
    }

    /**
     * 通过百度定位SDK定位
     */
    public void startLocation() {
        try {
            //百度定位服务
            locationService = new LocationService(OBDApplication.getInstance());

            //注册定位监听
            locationService.registerListener(locationListener);

            //获取默认配置
            LocationClientOption mOption = locationService.getDefaultLocationClientOption();

            // 设置 LocationClientOption
            locationService.setLocationOption(mOption);
            // Any exception while creating, configuring or starting the service is swallowed, so a
            // failure gives the caller neither a fix nor an error.
            locationService.start();
        } catch (Exception ex) {
        }
    }
}
