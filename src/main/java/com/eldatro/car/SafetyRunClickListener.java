/*
 * Opens the run settings screen when the member's run switch is above zero. Otherwise, including
 * when member is null, it opens the declaration screen with typeId 2, which leads to the run
 * screen after the user agrees.
 */
package com.eldatro.car;

import android.content.Intent;
import android.view.View;

class SafetyRunClickListener implements View.OnClickListener {
    final SafetyActivity activity;

    SafetyRunClickListener(SafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.member != null && activity.member.getRunSwitch() > 0) {
            Intent intent = new Intent(activity, SafetyRunActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, SafetyDeclareActivity.class);
            intent.putExtra("typeId", 2);
            activity.startActivity(intent);
        }
    }
}
