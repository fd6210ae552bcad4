/*
 * Requests a change to the female value through updateSex, then slides the sex picker away without
 * waiting for the reply.
 */
package com.eldatro.personal;

import android.view.View;

class SelectFemaleListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    SelectFemaleListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSex("女");
        activity.sexPickerLayout.startAnimation(activity.slideDownAnimation);
        activity.sexPickerLayout.setVisibility(View.GONE);
    }
}
