/*
 * Static GET wrappers for the paged help list and the Android version record. Each signs its input
 * with MessageCrypto.md5Sign and hands the reply to HelpListCallback or VersionCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Help;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Version;
import com.eldatro.system.MessageCrypto;

/**
 * Help 帮助接口
 */
public class HelpApi {

    /**
     * 获取指定分页的帮助列表
     *
     * @param page     页码
     * @param callback 回调
     */
    public static void getHelpList(int page, RequestCallBack<Help> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(page + "");

        // The sign covers the page number as text, so page 3 signs "3".
        String url = "http://server.example/api/getHelpListApp?page=" + page + "&sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new HelpListCallback(callback));
    }

    /**
     * 获取Android版本信息
     *
     * @param callback 回调
     */
    public static void getAndroidVersion(RequestCallBack<Version> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign("getAndroidVersion");

        // The request has no parameters, so the sign is taken over the fixed text
        // getAndroidVersion.
        String url = "http://server.example/api/getAndroidVersion?sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new VersionCallback(callback));
    }
}
