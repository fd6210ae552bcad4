/*
 * Static entry points for the cart endpoints. Each builds an OkHttpUtils GET or POST carrying
 * memberId, goodsId where needed, and a sign parameter, then executes it with a matching callback.
 * Only getCartGoods passes a result back to the caller; the add, minus and delete calls use
 * handlers that discard the reply.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class CartApi {
    public static void addGoodsToCart(int memberId, int goodsId, String price) {
        // The sign covers goodsId, memberId and price joined in that order. For example, goodsId
        // 5, memberId 12 and price "9.90" sign "5129.90".
        OkHttpUtils.post().url("http://m.vehicle-service.example/api/addGoodsToCart").addParams("memberId", memberId + "").addParams("goodsId", goodsId + "").addParams("price", price).addParams("sign", MessageCrypto.md5Sign(goodsId + "" + memberId + price)).build().execute(new AddCartCallback());
    }

    public static void minusGoodsNumber(int memberId, int goodsId) {
        OkHttpUtils.post().url("http://m.vehicle-service.example/api/updateGoodsNumberMinus").addParams("memberId", memberId + "").addParams("goodsId", goodsId + "").addParams("sign", MessageCrypto.md5Sign(goodsId + "" + memberId)).build().execute(new MinusCartCallback());
    }

    public static void getCartGoods(int memberId, RequestCallBack<Goods> callback) {
        // Parameters go in the query string, and the sign is computed over memberId alone.
        OkHttpUtils.get().url("http://m.vehicle-service.example/api/getcartGoodsList?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(memberId + "")).build().execute(new CartGoodsListCallback(callback));
    }

    public static void deleteCartGoods(int memberId, int goodsId) {
        OkHttpUtils.post().url("http://m.vehicle-service.example/api/deleteCartGoods").addParams("memberId", memberId + "").addParams("goodsId", goodsId + "").addParams("sign", MessageCrypto.md5Sign(goodsId + "" + memberId)).build().execute(new DeleteCartCallback());
    }
}
