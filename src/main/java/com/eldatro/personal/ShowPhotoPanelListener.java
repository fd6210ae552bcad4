/*
 * Slides the photo choice panel up and hides the sex and date panels, so only one of the three
 * bottom panels shows at a time.
 */
package com.eldatro.personal;

import android.view.View;

class ShowPhotoPanelListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    ShowPhotoPanelListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoLayout.startAnimation(activity.slideUpAnimation);
        activity.photoLayout.setVisibility(View.VISIBLE);
        activity.sexPickerLayout.setVisibility(View.GONE);
        activity.datePickerLayout.setVisibility(View.GONE);
    }
}
