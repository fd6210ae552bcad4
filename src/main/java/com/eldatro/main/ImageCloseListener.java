/*
 * Closes the image viewer by finishing ImageViewpagerActivity when the attached view is clicked.
 */
package com.eldatro.main;

import android.view.View;

class ImageCloseListener implements android.view.View.OnClickListener {

    final ImageViewpagerActivity activity;

    ImageCloseListener(ImageViewpagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }

}
