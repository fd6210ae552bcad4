/*
 * Slides the date picker panel down and hides it without saving, so the picked date goes unused.
 */
package com.eldatro.personal;

import android.view.View;

class HideDatePickerListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    HideDatePickerListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datePickerLayout.startAnimation(activity.slideDownAnimation);
        activity.datePickerLayout.setVisibility(View.GONE);
    }
}
