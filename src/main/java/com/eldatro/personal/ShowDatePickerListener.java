/*
 * Slides the date picker panel up and hides the sex and photo panels, so only one of the three
 * bottom panels shows at a time.
 */
package com.eldatro.personal;

import android.view.View;

class ShowDatePickerListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    ShowDatePickerListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datePickerLayout.startAnimation(activity.slideUpAnimation);
        activity.datePickerLayout.setVisibility(View.VISIBLE);
        activity.sexPickerLayout.setVisibility(View.GONE);
        activity.photoLayout.setVisibility(View.GONE);
    }
}
