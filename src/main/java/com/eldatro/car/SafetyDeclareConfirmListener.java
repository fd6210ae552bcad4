/*
 * Lets the user leave the declaration screen only after the agreement box is checked, then opens
 * the park or run settings screen.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

import com.eldatro.utils.ToastUtils;

class SafetyDeclareConfirmListener implements View.OnClickListener {
    final SafetyDeclareActivity activity;

    SafetyDeclareConfirmListener(SafetyDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.agreeCheck.isChecked()) {
            ToastUtils.showToast(activity, "请阅读《免责声明》并同意");
            return;
        }
        // A typeId of 1 opens the park screen, and any other value, such as 2, opens the run
        // screen; the declaration screen finishes either way.
        if (activity.typeId == 1) {
            Intent intent = new Intent(activity, SafetyParkActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, SafetyRunActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
