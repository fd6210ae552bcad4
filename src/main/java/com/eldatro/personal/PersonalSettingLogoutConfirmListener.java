/*
 * Confirms logout from the settings dialog. On the positive button it clears the saved member,
 * vehicle and card in AppPreferences, then starts the login screen.
 */
package com.eldatro.personal;

import android.content.DialogInterface;
import android.content.Intent;

import com.eldatro.member.LoginActivity;
import com.eldatro.system.AppPreferences;

/**
 * PersonalSettingActivity 退出登录对话框按钮监听器
 *
 */
class PersonalSettingLogoutConfirmListener implements DialogInterface.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingLogoutConfirmListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Other buttons change nothing, and the settings activity is not finished here, so it
        // stays on the back stack.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AppPreferences.saveLoginMember(activity, null);
            AppPreferences.saveVehicle(activity, null);
            AppPreferences.saveCard(activity, null);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
