/*
 * Opens the flow screen only when the user is logged in and has a device bound. Because || stops
 * at the first failed check, ensureDeviceBound runs only after ensureLoggedIn passes.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.personal.FlowActivity;

class PersonalFlowClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalFlowClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.ensureLoggedIn() || !activity.ensureDeviceBound())
            return;
        Intent intent = new Intent(activity, FlowActivity.class);
        activity.startActivity(intent);
    }

}
