/*
 * Static wrappers for a member's daily draw count (a GET) and for recording a draw with its prize
 * (a POST). Each is signed with MessageCrypto.md5Sign and answered through LuckCountCallback or
 * LuckAddCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

/**
 * 会员抽奖接口
 */
public class LuckApi {

    /**
     * 获取会员今日抽奖次数
     *
     * @param memberId 会员ID
     * @param callback 回调
     */
    public static void getLuckCountToday(int memberId, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(memberId));

        // The sign covers memberId alone, as text.
        String url = "http://server.example/api/memberLuckCountToday?"
                + "memberId=" + memberId
                + "&sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new LuckCountCallback(callback));
    }

    /**
     * 会员执行抽奖
     *
     * @param memberId 会员ID
     * @param prize    奖品
     * @param callback 回调
     */
    public static void addLuck(int memberId, int prize, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(memberId) + prize);

        // The sign text needs String.valueOf because memberId + prize alone would add the two
        // ints. For example, 7 and 3 would give "10" instead of "73".
        String url = "http://server.example/api/memberLuckAdd";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("prize", String.valueOf(prize))
                .addParams("sign", enData)
                .build()
                .execute(new LuckAddCallback(callback));
    }
}
