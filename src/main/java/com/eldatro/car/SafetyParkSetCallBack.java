package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * Result of saving the park settings; a value of 1 or more counts as success.
 */
class SafetyParkSetCallBack extends RequestCallBack<Integer> {
    final SafetyParkActivity activity;

    SafetyParkSetCallBack(SafetyParkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if ((Integer) result < 1) {
            ToastUtils.showToast(activity, "设置失败，请重试！");
            // On failure the seek bar and switch go back to the member's stored park settings.
            activity.seekBar.setProgress(activity.member.getParkStrong());
            activity.switchState = activity.member.getParkSwitch();
        } else {
            ToastUtils.showToast(activity, "设置成功");
            activity.applySettings();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity, "设置失败，请重试！");
        // Resets the seek bar and switch as on a rejected result; member must not be null here.
        activity.seekBar.setProgress(activity.member.getParkStrong());
        activity.switchState = activity.member.getParkSwitch();
    }
}
