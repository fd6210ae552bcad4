/*
 * Opens the camera and slides the photo panel away only when requestCameraPermission returns
 * false; a true return leaves the panel open and opens nothing.
 */
package com.eldatro.personal;

import android.view.View;

class TakePhotoListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    TakePhotoListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.requestCameraPermission()) {
            activity.openCamera();
            activity.photoLayout.startAnimation(activity.slideDownAnimation);
            activity.photoLayout.setVisibility(View.GONE);
        }
    }
}
