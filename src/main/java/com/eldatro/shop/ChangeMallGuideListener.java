/*
 * Opens the guide screen from the mall when its view is tapped, and the intent carries no extras.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

class ChangeMallGuideListener implements View.OnClickListener {

    final ChangeMallActivity activity;

    ChangeMallGuideListener(ChangeMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, GuideActivity.class);
        activity.startActivity(intent);
    }
}
