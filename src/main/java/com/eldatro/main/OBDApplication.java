/*
 * Sets up app-wide services once per process. It stores the application object for getInstance and
 * initializes push, the data cache and cart singletons, and the Baidu map SDK with BD09LL
 * coordinates. It then saves the push registration ID and initializes MobSDK.
 */
package com.eldatro.main;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;

/**
 * 应用程序入口
 */
public class OBDApplication extends Application {

    private static OBDApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        //全局变量
        instance = this;

        //极光推送初始化
        JPushInterface.init(this);

        //全局数据缓存
        AppDataCache.getInstance();         //调用单例模式初始化

        //购物车初始化
        ShoppingCart.getInstance();         //调用单例模式初始化

        //百度SDK初始化
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);  //设置百度坐标系

        //极光推送注册ID保存
        this.initPush();

        //MobSDK初始化
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
    }

    public static OBDApplication getInstance() {
        return instance;
    }

    private void initPush() {
        // Runs after JPushInterface.init in onCreate, so the push SDK is set up before the ID is
        // read.
        String registrationID = JPushInterface.getRegistrationID(this);

        //推送token存储到缓存
        if (registrationID != null && registrationID.trim().length() > 1) {
            AppPreferences.saveToken(this, registrationID);
        }
    }


}
