/*
 * Opens the park settings screen directly when the member's park switch is above zero. Otherwise,
 * including when member is null, it opens the declaration screen with typeId 1, and
 * SafetyDeclareConfirmListener turns that into the park screen after the user agrees.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class SafetyParkClickListener implements View.OnClickListener {
    final SafetyActivity activity;

    SafetyParkClickListener(SafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.member != null && activity.member.getParkSwitch() > 0) {
            Intent intent = new Intent(activity, SafetyParkActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, SafetyDeclareActivity.class);
            intent.putExtra("typeId", 1);
            activity.startActivity(intent);
        }
    }
}
