/*
 * Requests a member's unused, used and overdue tickets page by page with signed GETs, and
 * exchanges a ticket with a signed form POST. The three list methods share the same MD5 sign over
 * memberId then page and differ only in endpoint and callback; the exchange reply is parsed to an
 * int.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.MyTicket;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class TicketApi {

    public static void getNotUsedTickets(int memberId, int page, RequestCallBack<MyTicket> callBack) {
        // memberId and page are joined without a separator, e.g. memberId 12 and page 1 sign
        // "121".
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://m.carlink.example/api/getMyTicketListNotUsed?"
                + "memberId=" + memberId
                + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url).build().execute(new NotUsedTicketCallback(callBack));
    }

    public static void getUsedTickets(int memberId, int page, RequestCallBack<MyTicket> callBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://m.carlink.example/api/getMyTicketListUsed?"
                + "memberId=" + memberId
                + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url).build().execute(new UsedTicketCallback(callBack));
    }

    public static void getOverdueTickets(int memberId, int page, RequestCallBack<MyTicket> callBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://m.carlink.example/api/getMyTicketListOverdue?"
                + "memberId=" + memberId
                + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url).build().execute(new OverdueTicketCallback(callBack));
    }

    public static void exchangeTicket(int memberId, int ticketId, RequestCallBack<Integer> callBack) {
        // The exchange signs memberId then ticketId, e.g. 12 and 40 sign "1240", and sends both as
        // form fields next to the sign.
        String sign = MessageCrypto.md5Sign(memberId + "" + ticketId);
        OkHttpUtils.post().url("http://m.carlink.example/api/exchangeTicketMember")
                .addParams("memberId", memberId + "")
                .addParams("ticketId", ticketId + "")
                .addParams("sign", sign).build().execute(new ExchangeTicketCallback(callBack));
    }

}
