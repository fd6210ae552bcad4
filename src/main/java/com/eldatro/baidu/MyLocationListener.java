/*
 * Reads the location type, latitude, longitude, accuracy radius and coordinate type from each
 * Baidu SDK fix into local variables. When floor data is present, it also reads the building ID,
 * building name and floor.
 */
package com.eldatro.baidu;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 实现定位回调监听
 */
public class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
        //获取定位类型、定位错误返回码
        int errorCode = location.getLocType();

        //获取经纬度
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        //获取定位精度
        float radius = location.getRadius();
        //获取经纬度坐标类型
        String coorType = location.getCoorType();

        if (location.getFloor() != null) {
            //当前支持高精度室内定位
            //百度内部建筑物ID
            String buildingID = location.getBuildingID();
            //百度内部建筑物缩写
            String buildingName = location.getBuildingName();
            //室内定位的楼层信息
            String floor = location.getFloor();
        }
    }
}
