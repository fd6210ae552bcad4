/*
 * Handles the reply to a device-binding request from BindActivity by closing its progress dialog
 * first. A reply of 1 hides the bind and button layouts, shows the success layout, closes the
 * ShowActivity and DeviceActivity screens through ActivityStack, and stores the device id on the
 * logged-in member via AppPreferences.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

/**
 * Handles the bind reply; only a reply of exactly 1 succeeds, and a null reply counts as a failure.
 */
class BindDeviceCallback extends RequestCallBack<Integer> {
    final BindActivity activity;
    private final String deviceId;

    BindDeviceCallback(BindActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // A reply of 0 or 2 lands here just as null does, so the member keeps its old device id.
        if (res == null || (Integer) res != 1) {
            ToastUtils.showToast(activity, "绑定失败，请重试！");
        } else {
            activity.bindLayout.setVisibility(View.GONE);
            activity.buttonLayout.setVisibility(View.GONE);
            activity.successLayout.setVisibility(View.VISIBLE);
            ActivityStack.getInstance().finishActivity("ShowActivity");
            ActivityStack.getInstance().finishActivity("DeviceActivity");
            // The member is updated in memory and then saved, so the activity and the stored copy
            // carry the same device id.
            activity.member.setDeviceId(deviceId);
            AppPreferences.saveLoginMember(activity, activity.member);
        }
    }

    @Override
    public void onFailure(String error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, "绑定失败，请重试！");
    }
}
