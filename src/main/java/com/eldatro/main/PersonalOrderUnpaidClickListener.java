/*
 * Opens the order list with the "state" extra set to 0 once ensureLoggedIn passes. The pending,
 * shipped and done listeners pass 1, 2 and 3 instead.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.OrderListActivity;

class PersonalOrderUnpaidClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalOrderUnpaidClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("state", 0);
        activity.startActivity(intent);
    }

}
