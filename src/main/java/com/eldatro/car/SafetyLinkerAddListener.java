/*
 * Opens the add-contact screen on click unless the activity's list already holds three contacts.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

import com.eldatro.utils.ToastUtils;

class SafetyLinkerAddListener implements View.OnClickListener {
    final SafetyLinkerActivity activity;

    SafetyLinkerAddListener(SafetyLinkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With three or more entries a message is shown and nothing opens.
        if (activity.linkers.size() >= 3) {
            ToastUtils.showMessage(activity, "最多只能添加3个联系人");
            return;
        }
        Intent intent = new Intent(activity, LinkerAddActivity.class);
        activity.startActivity(intent);
    }
}
