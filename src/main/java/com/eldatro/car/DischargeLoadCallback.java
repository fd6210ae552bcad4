/*
 * Receives the discharge list for VehicleSelectActivity without touching the list itself. It
 * forwards the raw result to activity.handler as a message with what = 100. A null result or a
 * failure shows a load-error toast, and no message is sent.
 */
package com.eldatro.car;

import android.os.Message;

import com.eldatro.model.Discharge;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class DischargeLoadCallback extends RequestCallBack<Discharge> {
    final VehicleSelectActivity activity;

    DischargeLoadCallback(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (res == null) {
            ToastUtils.showToast(activity, "数据获取失败，请重试！");
        } else {
            Message message = new Message();
            message.what = 100;
            message.obj = res;
            // sendMessage only queues the message, so the options are filled in after this method
            // has returned, on the handler's thread.
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, "数据获取失败，请重试！");
    }
}
