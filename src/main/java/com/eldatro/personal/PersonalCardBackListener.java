/*
 * Closes the card screen when back is tapped, without setting any result here.
 */
package com.eldatro.personal;

import android.view.View;

class PersonalCardBackListener implements View.OnClickListener {
    final PersonalCardActivity activity;

    PersonalCardBackListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
