/*
 * Requests a change to the male value through updateSex, then slides the sex picker away without
 * waiting for the reply.
 */
package com.eldatro.personal;

import android.view.View;

class SelectMaleListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    SelectMaleListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSex("男");
        activity.sexPickerLayout.startAnimation(activity.slideDownAnimation);
        activity.sexPickerLayout.setVisibility(View.GONE);
    }
}
