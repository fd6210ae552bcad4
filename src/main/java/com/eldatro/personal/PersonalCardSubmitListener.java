/*
 * Passes the submit tap to submitCard on the card activity and makes no checks of its own.
 */
package com.eldatro.personal;

import android.view.View;

class PersonalCardSubmitListener implements View.OnClickListener {
    final PersonalCardActivity activity;

    PersonalCardSubmitListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCard();
    }
}
