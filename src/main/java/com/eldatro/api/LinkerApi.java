/*
 * Static wrappers for a member's emergency contacts. Listing is a GET with memberId in the query
 * string, while add, update and delete are POSTs with request parameters. Each call signs its
 * values with MessageCrypto.md5Sign and hands the reply to a matching callback that reports to the
 * caller's RequestCallBack.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Linker;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

/**
 * 紧急联系人
 */
public class LinkerApi {

    /**
     * 会员紧急联系人列表
     *
     * @param memberId 会员ID
     * @param callback 回调
     */
    public static void getLinkerList(int memberId, RequestCallBack<Linker> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(memberId));

        // memberId is an int, so it is placed in the query string unencoded and signed as its
        // decimal text.
        String url = "http://server.example/api/linkerList?"
                + "memberId=" + memberId
                + "&sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new LinkerListCallback(callback));
    }

    /**
     * 添加紧急联系人
     *
     * @param memberId 会员ID
     * @param mobile   手机号码
     * @param callback 回调
     */
    public static void addLinker(int memberId, String mobile, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(memberId + mobile);

        // The signed text is memberId followed by mobile. Because mobile is a String, memberId +
        // mobile concatenates rather than adds, so 7 and "138" sign "7138".
        String url = "http://server.example/api/linkerAdd";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("mobile", mobile)
                .addParams("sign", enData)
                .build()
                .execute(new LinkerAddCallback(callback));
    }

    /**
     * 更新紧急联系人
     *
     * @param recordId 记录ID
     * @param mobile   手机号码
     * @param callback 回调
     */
    public static void updateLinker(int recordId, String mobile, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(mobile + recordId);

        // Here mobile comes before recordId in the signed text, the reverse of addLinker. For
        // example, "138" and 4 sign "1384".
        String url = "http://server.example/api/linkerUpdate";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("recordId", String.valueOf(recordId))
                .addParams("mobile", mobile)
                .addParams("sign", enData)
                .build()
                .execute(new LinkerUpdateCallback(callback));
    }

    /**
     * 删除紧急联系人
     *
     * @param recordId 记录ID
     * @param callback 回调
     */
    public static void deleteLinker(int recordId, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(recordId));

        // Delete signs only recordId as text.
        String url = "http://server.example/api/linkerDelete";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("recordId", String.valueOf(recordId))
                .addParams("sign", enData)
                .build()
                .execute(new LinkerDeleteCallback(callback));
    }
}
