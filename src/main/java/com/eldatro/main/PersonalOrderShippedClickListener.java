/*
 * Opens the order list with the "state" extra set to 2 once ensureLoggedIn passes. The unpaid,
 * pending and done listeners pass 0, 1 and 3 instead.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.OrderListActivity;

class PersonalOrderShippedClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalOrderShippedClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn())
            return;
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("state", 2);
        activity.startActivity(intent);
    }

}
