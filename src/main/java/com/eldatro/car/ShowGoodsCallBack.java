/*
 * Handles a goods fetch reply: it dismisses any progress dialog, shows a retry message for a null
 * result or a failure, and otherwise hands the goods to the activity's handler.
 */
package com.eldatro.car;

import android.os.Message;

import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class ShowGoodsCallBack extends RequestCallBack<Goods> {
    final ShowActivity activity;

    ShowGoodsCallBack(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Goods goods = (Goods) data;
        if (goods == null) {
            ToastUtils.showMessage(activity, "数据获取失败，请重试！");
        } else {
            // The goods go out as a message with what set to 100, which ShowGoodsHandler matches
            // to open the details screen.
            Message msg = new Message();
            msg.what = 100;
            msg.obj = goods;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showMessage(activity, "数据获取失败，请重试！");
    }
}
