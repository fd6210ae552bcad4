/*
 * Wraps one Baidu LocationClient. Listeners and the option are passed straight to it, and start
 * and stop check isStarted so that repeated calls do nothing. getDefaultLocationClientOption
 * builds a bd09ll option with address lookup once and returns that same object afterwards.
 */
package com.eldatro.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务：包装 LocationClient
 */
public class LocationService {
    private final LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * A null listener is refused with false.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 默认配置：百度经纬度坐标，需要地址（城市）
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // The option is cached, so edits to the returned object carry over to later calls; it
        // takes effect only once passed to setLocationOption.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setCoorType("bd09ll");
            defaultOption.setIsNeedAddress(true);
        }
        return defaultOption;
    }

    /**
     * A null option returns false and leaves the client's option unchanged.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        client.setLocOption(option);
        return true;
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
