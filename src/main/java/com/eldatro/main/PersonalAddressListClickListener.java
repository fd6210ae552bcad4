/*
 * Opens the address list screen from the personal tab, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting anything.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.AddressListActivity;

class PersonalAddressListClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalAddressListClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, AddressListActivity.class);
        activity.startActivity(intent);
    }

}
