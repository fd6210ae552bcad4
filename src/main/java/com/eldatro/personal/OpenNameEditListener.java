/*
 * Opens PersonalNameActivity for a result under request code 100; SaveNicknameCallback sends the
 * saved nickname back as the "nickname" extra.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

class OpenNameEditListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    OpenNameEditListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PersonalNameActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
