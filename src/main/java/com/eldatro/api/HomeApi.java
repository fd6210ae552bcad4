/*
 * Fetches the home page data and a paged list of suggested goods with signed GET requests, handing
 * each reply to its parsing callback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Goods;
import com.eldatro.model.HomeMaster;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class HomeApi {

    public static void getHomeMaster(RequestCallBack<HomeMaster> callBack) {
        // With no parameters to sign, the fixed text "getHomeMaster" is MD5-signed instead.
        String url = "http://m.carlink.example/api/getHomeMaster?"
                + "sign=" + MessageCrypto.md5Sign("getHomeMaster");
        OkHttpUtils.get().url(url).build().execute(new HomeMasterCallback(callBack));
    }

    public static void getGuessLikeList(int page, RequestCallBack<Goods> callBack) {
        // Only the page number is signed, e.g. page 2 signs "2".
        String url = "http://m.carlink.example/api/getGuessLikeList?page=" + page
                + "&sign=" + MessageCrypto.md5Sign(page + "");
        OkHttpUtils.get().url(url).build().execute(new GuessLikeCallback(callBack));
    }

}
