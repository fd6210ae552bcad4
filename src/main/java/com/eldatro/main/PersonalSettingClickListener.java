/*
 * Opens the personal settings screen on every click. It skips ensureLoggedIn, so this entry works
 * without a login check.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.PersonalSettingActivity;

class PersonalSettingClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalSettingClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, PersonalSettingActivity.class);
        activity.startActivity(intent);
    }

}
