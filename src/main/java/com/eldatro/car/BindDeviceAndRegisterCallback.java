/*
 * Finishes a bind request for BindActivity, and the progress dialog is closed first on every path.
 * A reply of 1 swaps the bind and button layouts for the success layout, closes two other screens
 * by name and saves the new device id on the member. Any other reply, or a transport failure, only
 * shows the failure toast and leaves the screen unchanged.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

/**
 * Same handling as BindDeviceCallback: only a reply of exactly 1 succeeds, and null counts as a
 * failure.
 */
class BindDeviceAndRegisterCallback extends RequestCallBack<Integer> {
    final BindActivity activity;
    private final String deviceId;

    BindDeviceAndRegisterCallback(BindActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(Object res) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (res == null || (Integer) res != 1) {
            ToastUtils.showToast(activity, "绑定失败，请重试！");
        } else {
            activity.bindLayout.setVisibility(View.GONE);
            activity.buttonLayout.setVisibility(View.GONE);
            activity.successLayout.setVisibility(View.VISIBLE);
            ActivityStack.getInstance().finishActivity("ShowActivity");
            ActivityStack.getInstance().finishActivity("DeviceActivity");
            // The id is written onto the activity's own member object before it is persisted, so
            // later reads of activity.member see it without reloading from preferences.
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
