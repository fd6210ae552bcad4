/*
 * Opens the contact screen from the personal tab, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting anything.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.ContactActivity;

class PersonalContactClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalContactClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, ContactActivity.class);
        activity.startActivity(intent);
    }

}
