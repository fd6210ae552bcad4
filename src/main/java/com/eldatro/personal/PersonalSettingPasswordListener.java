/*
 * Opens the change-password screen only when the activity's login check passes; when it fails,
 * that check has already started the login screen, so this click does nothing more.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

import com.eldatro.member.PasswordActivity;

/**
 * 修改密码监听器
 */
class PersonalSettingPasswordListener implements View.OnClickListener {
    final PersonalSettingActivity activity;

    PersonalSettingPasswordListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLoggedIn()) {
            activity.startActivity(new Intent(activity, PasswordActivity.class));
        }
    }
}
