/*
 * Issues signed GET requests for trail lists and their points; each response goes to a callback
 * that parses a JSON array for the caller.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Contrail;
import com.eldatro.model.Point;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

public class ContrailApi {

    public static void getContrailList(int memberId, int page, RequestCallBack<Contrail> callBack) {
        // Signs memberId then page with no separator: memberId 12 and page 3 sign "123".
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://m.carlink.example/api/getContrailList?"
                + "memberId=" + memberId
                + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url).build().execute(new ContrailListCallback(callBack));
    }

    public static void getPointListByBatch(int memberId, String batch, RequestCallBack<Point> callBack) {
        // Batch comes first here: batch "b7" with memberId 12 signs "b712".
        String sign = MessageCrypto.md5Sign(batch + "" + memberId);
        String url = "http://m.carlink.example/api/getPointListBatch?"
                + "memberId=" + memberId
                + "&batch=" + batch
                + "&sign=" + sign;
        OkHttpUtils.get().url(url).build().execute(new PointListCallback(callBack));
    }

}
