/*
 * Closes the name editing screen without saving, so no nickname result is set here.
 */
package com.eldatro.personal;

import android.view.View;

class PersonalNameBackListener implements View.OnClickListener {
    final PersonalNameActivity activity;

    PersonalNameBackListener(PersonalNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
