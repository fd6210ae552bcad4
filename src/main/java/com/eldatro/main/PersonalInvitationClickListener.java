/*
 * Opens the invitation screen from the personal tab, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting anything.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.InvitationActivity;

class PersonalInvitationClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalInvitationClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, InvitationActivity.class);
        activity.startActivity(intent);
    }

}
