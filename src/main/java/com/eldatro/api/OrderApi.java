/*
 * Builds and sends order requests. Each static method assembles its values, computes a sign with
 * MessageCrypto.md5Sign over selected ones, and issues a GET or POST through OkHttpUtils. A
 * dedicated callback then parses the reply and notifies the caller's RequestCallBack. List fetches
 * and the pay check put their values in the query string, while add, cancel, finish, return and
 * pay-info calls post form parameters.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;
import com.eldatro.pay.WechatPayParam;
import com.eldatro.system.MessageCrypto;

public class OrderApi {

    /**
     * Posts a new order with amount and realPay passed through as strings; the callback receives
     * the raw reply text.
     */
    public static void addOrder(int typeId, int memberId, int numbers, String amount, String realPay, int wb, String address, String linker, String mobile, String goods, RequestCallBack<String> callback) {
        String url = "http://m.obdserver.example/api/orderAdd";
        // the sign covers the fields in this fixed order
        StringBuilder builder = new StringBuilder();
        // Values are appended with no separator, in alphabetical order of their parameter names;
        // ints such as memberId 12 and typeId 3 append as the text "12" and "3".
        builder.append(address);
        builder.append(amount);
        builder.append(goods);
        builder.append(linker);
        builder.append(memberId);
        builder.append(mobile);
        builder.append(numbers);
        builder.append(realPay);
        builder.append(typeId);
        builder.append(wb);
        String sign = MessageCrypto.md5Sign(builder.toString());
        // The order of the form parameters does not affect the sign; only the builder order above
        // does.
        OkHttpUtils.post().url(url)
                .addParams("typeId", String.valueOf(typeId))
                .addParams("memberId", String.valueOf(memberId))
                .addParams("numbers", String.valueOf(numbers))
                .addParams("amount", amount)
                .addParams("realPay", realPay)
                .addParams("wb", String.valueOf(wb))
                .addParams("address", address)
                .addParams("linker", linker)
                .addParams("mobile", mobile)
                .addParams("goods", goods)
                .addParams("sign", sign)
                .build()
                .execute(new OrderAddCallback(callback));
    }

    /**
     * Fetches one page of every order for a member by GET; AllOrdersCallback parses the reply into
     * a List of Orders.
     */
    public static void fetchAllOrders(int memberId, int page, RequestCallBack<Orders> callback) {
        String url = "http://m.obdserver.example/api/orderListAll";
        // memberId + String.valueOf(page) is string concatenation, not addition: memberId 12 and
        // page 3 sign "123".
        url += "?memberId=" + memberId + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(memberId + String.valueOf(page));
        OkHttpUtils.get().url(url)
                .build()
                .execute(new AllOrdersCallback(callback));
    }

    /**
     * Same request shape as fetchAllOrders, against the orderListWait path and parsed by
     * WaitingOrdersCallback.
     */
    public static void fetchWaitingOrders(int memberId, int page, RequestCallBack<Orders> callback) {
        String url = "http://m.obdserver.example/api/orderListWait";
        url += "?memberId=" + memberId + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(memberId + String.valueOf(page));
        OkHttpUtils.get().url(url)
                .build()
                .execute(new WaitingOrdersCallback(callback));
    }

    /**
     * Paid-order variant: orderListPaid path, PaidOrdersCallback, same memberId-then-page sign.
     */
    public static void fetchPaidOrders(int memberId, int page, RequestCallBack<Orders> callback) {
        String url = "http://m.obdserver.example/api/orderListPaid";
        url += "?memberId=" + memberId + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(memberId + String.valueOf(page));
        OkHttpUtils.get().url(url)
                .build()
                .execute(new PaidOrdersCallback(callback));
    }

    /**
     * Sent-order variant with SentOrdersCallback; the sign text is memberId then page, so 5 and 1
     * give "51".
     */
    public static void fetchSentOrders(int memberId, int page, RequestCallBack<Orders> callback) {
        String url = "http://m.obdserver.example/api/orderListSent";
        url += "?memberId=" + memberId + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(memberId + String.valueOf(page));
        OkHttpUtils.get().url(url)
                .build()
                .execute(new SentOrdersCallback(callback));
    }

    /**
     * Finished-order variant using the orderListFinish path and FinishedOrdersCallback.
     */
    public static void fetchFinishedOrders(int memberId, int page, RequestCallBack<Orders> callback) {
        String url = "http://m.obdserver.example/api/orderListFinish";
        url += "?memberId=" + memberId + "&page=" + page + "&sign=" + MessageCrypto.md5Sign(memberId + String.valueOf(page));
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FinishedOrdersCallback(callback));
    }

    /**
     * Cancels an order by POST, signing the orderId alone; CancelOrderCallback turns the reply
     * into an int, with 0 for a failed or non-numeric reply.
     */
    public static void cancelOrder(String orderId, RequestCallBack<Integer> callback) {
        String url = "http://m.obdserver.example/api/cancelOrderById";
        String sign = MessageCrypto.md5Sign(orderId);
        OkHttpUtils.post().url(url)
                .addParams("orderId", orderId)
                .addParams("sign", sign)
                .build()
                .execute(new CancelOrderCallback(callback));
    }

    /**
     * Marks an order finished with the same orderId-only sign; FinishOrderCallback yields 0 on
     * error.
     */
    public static void finishOrder(String orderId, RequestCallBack<Integer> callback) {
        String url = "http://m.obdserver.example/api/orderFinish";
        String sign = MessageCrypto.md5Sign(orderId);
        OkHttpUtils.post().url(url)
                .addParams("orderId", orderId)
                .addParams("sign", sign)
                .build()
                .execute(new FinishOrderCallback(callback));
    }

    public static void returnGoods(String orderId, String goodsId, RequestCallBack<Integer> callback) {
        String url = "http://m.obdserver.example/api/orderReturnGoods";
        // The sign text puts goodsId before orderId, the reverse of the form order; goodsId "g7"
        // and orderId "o1" sign "g7o1".
        String sign = MessageCrypto.md5Sign(goodsId + orderId);
        OkHttpUtils.post().url(url)
                .addParams("orderId", orderId)
                .addParams("goodsId", goodsId)
                .addParams("sign", sign)
                .build()
                .execute(new ReturnGoodsCallback(callback));
    }

    /**
     * Requests pay parameters for an order; the sign text is orderId then recordId, and
     * WechatPayCallback parses the reply into a WechatPayParam or null.
     */
    public static void getWechatPayInfo(String orderId, String recordId, RequestCallBack<WechatPayParam> callback) {
        String url = "http://m.obdserver.example/api/orderWechatPayInfo";
        String sign = MessageCrypto.md5Sign(orderId + recordId);
        OkHttpUtils.post().url(url)
                .addParams("orderId", orderId)
                .addParams("recordId", recordId)
                .addParams("sign", sign)
                .build()
                .execute(new WechatPayCallback(callback));
    }

    public static void checkPaySuccess(String orderId, RequestCallBack<Integer> callback) {
        String url = "http://m.obdserver.example/api/checkOrderPaySuccess";
        // orderId is placed in the query as is, without encoding; CheckPaySuccessCallback reports
        // the int reply, or 0 on failure.
        url += "?orderId=" + orderId + "&sign=" + MessageCrypto.md5Sign(orderId);
        OkHttpUtils.get().url(url)
                .build()
                .execute(new CheckPaySuccessCallback(callback));
    }

}
