/*
 * Static wrappers for the discovery list and praise endpoints. Each signs its values with
 * MessageCrypto.md5Sign, sends them through OkHttpUtils and leaves the result to FindListCallback
 * or FindPraiseCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Find;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

/**
 * Find 发现接口
 */
public class FindApi {

    /**
     * 获取发现信息列表
     *
     * @param typeId   发现信息类型ID
     * @param page     页码
     * @param callback 回调
     */
    public static void getFindList(int typeId, int page, RequestCallBack<Find> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(page + String.valueOf(typeId));

        // The signed text puts page before typeId, even though the query string lists typeId
        // first. For example, page 2 and typeId 5 sign "25".
        String url = "http://server.example/api/findList?"
                + "typeId=" + typeId
                + "&page=" + page
                + "&sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FindListCallback(callback));
    }

    /**
     * 点赞指定发现信息
     *
     * @param findId   发现信息ID
     * @param callback 回调
     */
    public static void praiseFind(int findId, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(findId));

        // Praise is a POST whose sign covers only findId as text, and its reply goes to
        // FindPraiseCallback as an integer.
        String url = "http://server.example/api/findPraise";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("findId", String.valueOf(findId))
                .addParams("sign", enData)
                .build()
                .execute(new FindPraiseCallback(callback));
    }
}
