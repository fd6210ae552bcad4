/*
 * Slides the photo choice panel down and hides it without starting the camera or the gallery.
 */
package com.eldatro.personal;

import android.view.View;

class HidePhotoPanelListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    HidePhotoPanelListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoLayout.startAnimation(activity.slideDownAnimation);
        activity.photoLayout.setVisibility(View.GONE);
    }
}
