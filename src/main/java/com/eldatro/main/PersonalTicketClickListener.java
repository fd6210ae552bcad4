/*
 * Opens the ticket screen from the personal tab, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting anything.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.TicketActivity;

class PersonalTicketClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalTicketClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, TicketActivity.class);
        activity.startActivity(intent);
    }

}
