/*
 * Slides the sex picker panel up and hides the date and photo panels, so only one of the three
 * bottom panels shows at a time.
 */
package com.eldatro.personal;

import android.view.View;

class ShowSexPickerListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    ShowSexPickerListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sexPickerLayout.startAnimation(activity.slideUpAnimation);
        activity.sexPickerLayout.setVisibility(View.VISIBLE);
        activity.datePickerLayout.setVisibility(View.GONE);
        activity.photoLayout.setVisibility(View.GONE);
    }
}
