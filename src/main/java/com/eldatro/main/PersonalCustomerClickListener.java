/*
 * Opens the customer screen from the personal tab, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting any activity.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.CustomerActivity;

class PersonalCustomerClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalCustomerClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity,
                CustomerActivity.class);
        activity.startActivity(intent);
    }

}
