/*
 * Closes the personal info screen when back is tapped, with no result set here.
 */
package com.eldatro.personal;

import android.view.View;

class PersonalInfoBackListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoBackListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
