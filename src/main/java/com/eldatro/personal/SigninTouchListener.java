/*
 * Touch listener that consumes every touch event while glassShown is true, so the views under the
 * success overlay don't react, and lets events through otherwise.
 */
package com.eldatro.personal;

import android.view.MotionEvent;
import android.view.View;

/**
 * 签到成功提示显示时拦截触摸事件
 *
 */
class SigninTouchListener implements View.OnTouchListener {

    final SigninActivity activity;

    SigninTouchListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.glassShown;
    }
}
