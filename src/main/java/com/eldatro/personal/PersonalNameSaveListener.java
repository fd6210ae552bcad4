/*
 * Passes the save tap to saveName on the name activity and makes no checks of its own.
 */
package com.eldatro.personal;

import android.view.View;

class PersonalNameSaveListener implements View.OnClickListener {
    final PersonalNameActivity activity;

    PersonalNameSaveListener(PersonalNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveName();
    }
}
