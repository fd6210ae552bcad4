/*
 * Handles a voice setting reply: it clears the requesting flag, then either applies the new voice
 * state for a result of at least 1 or restores the member's stored value.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class SafetyVoiceSetCallBack extends RequestCallBack<Integer> {
    final SafetyActivity activity;

    SafetyVoiceSetCallBack(SafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.requesting = false;
        // Results of 0 or below are treated the same as a request failure.
        if ((Integer) data < 1) {
            ToastUtils.showToast(activity, "设置失败，请重试！");
            activity.voiceState = activity.member.getVoice();
        } else {
            activity.applyVoice();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.requesting = false;
        ToastUtils.showToast(activity, "设置失败，请重试！");
        activity.voiceState = activity.member.getVoice();
    }
}
