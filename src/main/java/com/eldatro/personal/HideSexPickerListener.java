/*
 * Slides the sex picker panel down and hides it without changing the stored sex.
 */
package com.eldatro.personal;

import android.view.View;

class HideSexPickerListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    HideSexPickerListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sexPickerLayout.startAnimation(activity.slideDownAnimation);
        activity.sexPickerLayout.setVisibility(View.GONE);
    }
}
