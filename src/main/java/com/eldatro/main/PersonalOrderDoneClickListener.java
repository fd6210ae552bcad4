/*
 * Opens the order list with the "state" extra set to 3 once ensureLoggedIn passes. The pending,
 * shipped and unpaid listeners pass 1, 2 and 0 instead.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.OrderListActivity;

class PersonalOrderDoneClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalOrderDoneClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("state", 3);
        activity.startActivity(intent);
    }

}
