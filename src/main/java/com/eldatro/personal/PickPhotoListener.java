/*
 * Opens the gallery and slides the photo panel away only when requestStoragePermission returns
 * false; a true return leaves the panel open and opens nothing.
 */
package com.eldatro.personal;

import android.view.View;

class PickPhotoListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PickPhotoListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.requestStoragePermission()) {
            activity.openGallery();
            activity.photoLayout.startAnimation(activity.slideDownAnimation);
            activity.photoLayout.setVisibility(View.GONE);
        }
    }
}
