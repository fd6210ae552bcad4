/*
 * Opens the order list once ensureLoggedIn passes, without adding a "state" extra. This differs
 * from the done, pending, shipped and unpaid entries, which each pass one.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.OrderListActivity;

class PersonalOrderListClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalOrderListClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, OrderListActivity.class);
        activity.startActivity(intent);
    }

}
