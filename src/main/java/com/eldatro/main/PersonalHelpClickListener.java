/*
 * Opens the help screen whenever the attached view is clicked. Unlike most personal-tab entries,
 * it does not call ensureLoggedIn first.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.HelpActivity;

class PersonalHelpClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalHelpClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }

}
