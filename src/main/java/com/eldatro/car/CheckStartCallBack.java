/*
 * Reports a failed check-start request to the CheckActivity reached through the listener that sent
 * it.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;

/**
 * 事件回调
 */
class CheckStartCallBack extends RequestCallBack<Integer> {
    final CheckStartListener listener;

    CheckStartCallBack(CheckStartListener startListener) {
        listener = startListener;
    }

    @Override
    public void onSuccess(Object res) {
        int ret = (Integer) res;
        // Any reply other than 1 counts as a failure; success needs no action because the
        // animation and timer are already running.
        if (ret != 1) {
            listener.activity.onSendFailed();
        }
    }

    @Override
    public void onFailure(String msg) {
        listener.activity.onSendFailed();
    }
}
