/*
 * Dialog button listener bound to the settings activity; its click method makes no change to the
 * activity, whichever button is pressed.
 */
package com.eldatro.personal;

import android.content.DialogInterface;

/**
 * PersonalSettingActivity 提示对话框按钮监听器
 */
class PersonalSettingDialogListener implements DialogInterface.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingDialogListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
