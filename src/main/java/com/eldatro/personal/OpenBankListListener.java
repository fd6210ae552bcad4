/*
 * Opens BankListActivity for a result under request code 100, so the reply comes back to the card
 * activity's result handling with that code.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

class OpenBankListListener implements View.OnClickListener {
    final PersonalCardActivity activity;

    OpenBankListListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BankListActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
