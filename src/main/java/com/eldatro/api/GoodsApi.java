/*
 * Static GET wrappers for the goods list, goods search, goods detail and exchange mall endpoints.
 * Each builds its URL with the values and an md5Sign signature, then sends it through OkHttpUtils
 * to GoodsListCallback, GoodsDetailCallback or ExchangeMallCallback.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.ExchangeMall;
import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Goods 商品接口
 */
public class GoodsApi {

    /**
     * 获取指定类别下页码的商品列表
     *
     * @param keyword  关键词
     * @param typeId   商品分类id
     * @param page     页码
     * @param callback 回调
     */
    public static void getGoodsList(String keyword, int typeId, int page, RequestCallBack<Goods> callback) {

        // 计算签名
        String enData = MessageCrypto.md5Sign(page + String.valueOf(typeId));

        // The category URL is built first and signed over page then typeId, for example page 2 and
        // typeId 5 sign "25". A non-empty keyword replaces this URL entirely.
        String url = "http://server.example/api/getGoodsList?typeId=" + typeId + "&page=" + page + "&sign=" + enData;
        if (keyword != null && keyword.length() > 0) {
            // 关键词需经URL编码后才能放入查询串
            String encodedKeyword;
            try {
                // UTF-8 is a charset every Java platform must support, so the raw-keyword fallback
                // only satisfies the checked exception.
                encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedKeyword = keyword;
            }
            // The search URL drops typeId and signs the raw keyword followed by page, not the
            // encoded form. For example, keyword "a b" on page 2 is sent as "a+b" but signed as "a
            // b2".
            url = "http://server.example/api/getGoodsListSearch?keyword=" + encodedKeyword + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(keyword + page);
        }

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new GoodsListCallback(callback));
    }

    /**
     * 查询指定商品详细信息
     *
     * @param goodsId  商品id
     * @param callback 回调
     */
    public static void getGoodsDetails(int goodsId, RequestCallBack<Goods> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(goodsId));

        String url = "http://server.example/api/getGoodsDetails?goodsId=" + goodsId + "&sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new GoodsDetailCallback(callback));
    }

    /**
     * 获取兑换区显示数据
     *
     * @param callback 回调
     */
    public static void getExchangeMall(RequestCallBack<ExchangeMall> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign("getExchangeMallData");

        // With no parameters to sign, the signature covers the fixed text getExchangeMallData.
        String url = "http://server.example/api/getExchangeMallData?sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new ExchangeMallCallback(callback));
    }
}
