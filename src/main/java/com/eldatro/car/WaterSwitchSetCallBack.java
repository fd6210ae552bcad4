/*
 * Handles the reply to a water-switch setting request. On failure it shows a retry toast and rolls
 * back the activity's local switch value to the member's stored one; on success it saves the new
 * value.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * 事件回调
 */
class WaterSwitchSetCallBack extends RequestCallBack<Integer> {
    final CheckSettingActivity activity;

    WaterSwitchSetCallBack(CheckSettingActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object res) {
        // The requesting flag is cleared first on both paths, so another setting can be submitted
        // afterwards.
        activity.requesting = false;
        int ret = (Integer) res;
        // A reply below 1 counts as failure, e.g. 0 rolls back, while 1 or more saves.
        if (ret < 1) {
            ToastUtils.showToast(activity, "设置失败，请重试！");
            activity.waterSwitch = activity.member.getWaterSwitch();
        } else {
            activity.saveWaterSwitch();
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.requesting = false;
        ToastUtils.showToast(activity, "设置失败，请重试！");
        activity.waterSwitch = activity.member.getWaterSwitch();
    }
}
