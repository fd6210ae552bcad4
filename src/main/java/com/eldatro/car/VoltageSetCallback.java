package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the reply to changing VoltageActivity's voltageFault setting, and requested is cleared
 * on every path. Any reply of 1 or more, such as 2, keeps the new value and calls
 * saveVoltageFault. A reply below 1, or a failure, shows a tip and resets voltageFault to the
 * member's stored value.
 */
class VoltageSetCallback extends RequestCallBack<Integer> {
    final VoltageActivity activity;

    VoltageSetCallback(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.requested = false;
        int code = (Integer) res;
        if (code < 1) {
            ToastUtils.showTip(activity, "设置失败，请重试！");
            activity.voltageFault = activity.member.getVoltageFault();
        } else {
            activity.saveVoltageFault();
        }
    }

    @Override
    public void onFailure(String error) {
        activity.requested = false;
        ToastUtils.showTip(activity, "设置失败，请重试！");
        activity.voltageFault = activity.member.getVoltageFault();
    }
}
