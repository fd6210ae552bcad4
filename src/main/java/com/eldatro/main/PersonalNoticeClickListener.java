/*
 * Opens the notice screen from the car package whenever the attached view is clicked. It does not
 * call ensureLoggedIn first, so login state is not checked here.
 */
package com.eldatro.main;

import android.content.Intent;
import android.view.View;

import com.eldatro.car.NoticeActivity;

class PersonalNoticeClickListener implements android.view.View.OnClickListener {

    final PersonalActivity activity;

    PersonalNoticeClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, NoticeActivity.class);
        activity.startActivity(intent);
    }

}
