package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

/**
 * Result of saving the run settings; a value of 1 or more counts as success.
 */
class SafetyRunSetCallBack extends RequestCallBack<Integer> {
    final SafetyRunActivity activity;

    SafetyRunSetCallBack(SafetyRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if ((Integer) result < 1) {
            ToastUtils.showToast(activity, "设置失败，请重试！");
            // On failure the seek bar and switch go back to the member's stored run settings.
            activity.seekBar.setProgress(activity.member.getRunStrong());
            activity.switchState = activity.member.getRunSwitch();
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
        activity.seekBar.setProgress(activity.member.getRunStrong());
        activity.switchState = activity.member.getRunSwitch();
    }
}
