/*
 * Wraps the member address endpoints as static calls. Each call signs its values with
 * MessageCrypto.md5Sign, sends the request through OkHttpUtils and passes the reply to a callback
 * object that reports to the caller's RequestCallBack. Listing is a GET with its values in the
 * query string, while adding and updating are POSTs with request parameters. Each method returns
 * at once, and the result arrives later.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Address;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

/**
 * 地址管理相关接口
 */
public class AddressApi {

    /**
     * 会员地址列表
     *
     * @param memberId 会员ID
     * @param callback 回调
     */
    public static void getAddressList(int memberId, RequestCallBack<Address> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(String.valueOf(memberId));

        // memberId is an int, so it goes into the query string without encoding.
        String url = "http://server.example/api/addressList?"
                + "memberId=" + memberId
                + "&sign=" + enData;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new AddressListCallback(callback));
    }

    /**
     * 会员添加收货地址
     *
     * @param memberId 会员ID
     * @param name     收货人
     * @param address  收货地址
     * @param mobile   手机号码
     * @param callback 回调
     */
    public static void addAddress(int memberId, String name, String address, String mobile, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(address + memberId + mobile + name);

        // The signature covers the values joined as address, memberId, mobile, name, which is the
        // alphabetical order of their parameter names. For example, memberId 7, address "A",
        // mobile "138" and name "X" sign "A7138X", so reordering the concatenation changes the
        // sign.
        String url = "http://server.example/api/addressAdd";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("name", name)
                .addParams("address", address)
                .addParams("mobile", mobile)
                .addParams("sign", enData)
                .build()
                .execute(new IntResultCallback(callback));
    }

    /**
     * 会员更改收货地址
     *
     * @param addressId 地址ID
     * @param name     收货人
     * @param address  收货地址
     * @param mobile   手机号码
     * @param callback 回调
     */
    public static void updateAddress(int addressId, String name, String address, String mobile, RequestCallBack<Integer> callback) {
        // 计算签名
        String enData = MessageCrypto.md5Sign(address + addressId + mobile + name);

        // The same scheme applies, keyed by addressId: the signed text is address, addressId,
        // mobile, name joined in that order.
        String url = "http://server.example/api/addressUpdate";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("addressId", String.valueOf(addressId))
                .addParams("name", name)
                .addParams("address", address)
                .addParams("mobile", mobile)
                .addParams("sign", enData)
                .build()
                .execute(new IntValueCallback(callback));
    }
}
