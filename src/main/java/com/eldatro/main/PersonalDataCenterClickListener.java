/*
 * Opens the data-center screen from the personal tab, but only once ensureLoggedIn returns true.
 * Otherwise the click returns without starting anything.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.DataCenterActivity;

class PersonalDataCenterClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalDataCenterClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, DataCenterActivity.class);
        activity.startActivity(intent);
    }

}
