/*
 * Opens the member card screen with request code 100, but only when the activity reports a
 * logged-in user; otherwise the click does nothing.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到会员卡页
 *
 */
class PersonalSettingCardClickListener implements View.OnClickListener {

    final PersonalSettingActivity activity;

    PersonalSettingCardClickListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLoggedIn()) {
            Intent intent = new Intent(activity, PersonalCardActivity.class);
            // The card extra is added only when a card has already been loaded.
            if (activity.card != null) {
                intent.putExtra("card", activity.card);
            }
            activity.startActivityForResult(intent, 100);
        }
    }
}
