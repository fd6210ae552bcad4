package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the reply to a voltage check from VoltageActivity. The requested flag is cleared first
 * on both paths. A reply other than 1, or a failure, shows a tip and calls showCheckFailed, while
 * a reply of 1 does nothing more here.
 */
class VoltageCheckCallback extends RequestCallBack<Integer> {
    final VoltageActivity activity;

    VoltageCheckCallback(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.requested = false;
        int code = (Integer) res;
        if (code != 1) {
            ToastUtils.showTip(activity, "检测失败，请重试！");
            activity.showCheckFailed();
        }
    }

    @Override
    public void onFailure(String error) {
        activity.requested = false;
        ToastUtils.showTip(activity, "检测失败，请重试！");
        activity.showCheckFailed();
    }
}
