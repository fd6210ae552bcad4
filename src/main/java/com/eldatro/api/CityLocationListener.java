/*
 * Handles Baidu SDK location fixes for LocationHelper. The first accepted fix stores the city and
 * coordinates in AppPreferences, clears the owner's enabled flag, then unregisters and stops the
 * shared location service so no later fix is stored.
 */
package com.eldatro.api;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.eldatro.main.OBDApplication;
import com.eldatro.system.AppPreferences;

class CityLocationListener extends BDAbstractLocationListener {
    final LocationHelper owner;

    CityLocationListener(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        try {
            // Fixes whose type is 62, 63 or 167 are dropped without stopping the service, so the
            // listener keeps waiting for another fix.
            if (location != null && location.getLocType() != 62 && location.getLocType() != 63 && location.getLocType() != 167) {
                if (owner.enabled) {
                    String city = location.getCity();
                    if (city != null) {
                        // Every occurrence of 市 is removed, so a name ending in 市 is saved without
                        // that suffix.
                        city = city.replace("市", "");
                    }
                    AppPreferences.saveLocalCity(OBDApplication.getInstance(), city);

                    // 保存经纬度
                    AppPreferences.saveLongitude(OBDApplication.getInstance(), location.getLongitude() + "");
                    AppPreferences.saveLatitude(OBDApplication.getInstance(), location.getLatitude() + "");

                    // 定位成功后不再继续监听
                    owner.enabled = false;

                    // 停止定位
                    if (owner.locationService != null) {
                        owner.locationService.unregisterListener(owner.locationListener);
                        owner.locationService.stop();
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }
}
