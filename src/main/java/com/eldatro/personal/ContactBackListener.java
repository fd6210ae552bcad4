/*
 * Click listener that finishes the ContactActivity it holds, closing that screen on any click.
 */
package com.eldatro.personal;

import android.view.View;

class ContactBackListener implements View.OnClickListener {

    final ContactActivity activity;

    ContactBackListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
