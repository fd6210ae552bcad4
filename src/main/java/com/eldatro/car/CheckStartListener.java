/*
 * Starts a vehicle check when tapped, after three gates: a login, a bound device, and a network.
 * It resets the shared counters and flags that CheckHandler uses, hides both buttons, starts the
 * progress timer, and then sends the check request with a callback that reports failure back to
 * the activity.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

import com.eldatro.api.VehicleCheckApi;
import com.eldatro.member.LoginActivity;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 事件监听类
 */
class CheckStartListener implements View.OnClickListener {
    final CheckActivity activity;

    CheckStartListener(CheckActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // No logged-in member opens the login screen instead of starting a check.
        if (activity.member == null) {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
        } else if (activity.member.getDeviceId() == null || activity.member.getDeviceId().trim().length() < 5) {
            ToastUtils.showMessage(activity, "没找到绑定的智能盒");
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showMessage(activity, "没有可用网络，请检查！");
        } else {
            // The sending messages are shown first; CheckHandler later replaces them with the
            // check messages when a type-20 reply arrives.
            activity.logMessages = activity.getSendingMessages();
            activity.messageView.setCurrentText(activity.logMessages.get(0));
            activity.messageView.setTextList(activity.logMessages);
            activity.messageView.start();
            // Counters and flags are reset before startTimer so the first tick starts from frame 0
            // and 0%, and the first code-300 or code-500 message after this is not ignored.
            activity.frameIndex = 0;
            activity.tickCount = 0;
            activity.loopCount = 0;
            activity.checkRunning = false;
            activity.timeoutScheduled = false;
            // Both buttons stay hidden while the check runs, so it cannot be started twice by
            // tapping.
            activity.checkButton.setVisibility(View.GONE);
            activity.resultButton.setVisibility(View.GONE);
            activity.startTimer();
            // The request is sent after the timer starts, so a failure callback arrives while the
            // animation is already running.
            VehicleCheckApi.sendCheckRequest(activity.member.getDeviceId(), new CheckStartCallBack(this));
        }
    }
}
