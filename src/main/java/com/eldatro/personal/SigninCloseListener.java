/*
 * Back button handler for the sign-in screen: a click finishes SigninActivity and returns to the
 * previous screen.
 */
package com.eldatro.personal;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class SigninCloseListener implements View.OnClickListener {

    final SigninActivity activity;

    SigninCloseListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
