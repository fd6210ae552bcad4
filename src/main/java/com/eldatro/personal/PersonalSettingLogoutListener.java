/*
 * Logout button handler: each click builds a ConfirmDialog wired to the activity's
 * logoutConfirmListener and dismissListener and shows the question, so the login is cleared only
 * in that confirm listener.
 */
package com.eldatro.personal;

import android.view.View;

import com.eldatro.utils.ConfirmDialog;

/**
 * 退出登录监听器
 *
 */
class PersonalSettingLogoutListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingLogoutListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity,
                activity.logoutConfirmListener,
                activity.dismissListener);
        confirmDialog.showConfirm(null, "您确定要退出登录吗？");
    }
}
