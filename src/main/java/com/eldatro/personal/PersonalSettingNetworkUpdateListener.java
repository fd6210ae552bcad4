/*
 * Handles the update prompt's buttons: only the positive button acts. It calls downloadUpdate on
 * the activity when NetworkUtils reports a usable network, or else shows a toast asking the user
 * to check the network.
 */
package com.eldatro.personal;

import android.content.DialogInterface;

import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 下载更新确认监听器
 */
class PersonalSettingNetworkUpdateListener implements DialogInterface.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingNetworkUpdateListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastUtils.show(activity, "没有可用网络，请检查！");
            } else {
                activity.downloadUpdate();
            }
        }
    }
}
