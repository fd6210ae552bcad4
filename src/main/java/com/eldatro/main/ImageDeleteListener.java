package com.eldatro.main;

import android.view.View;

class ImageDeleteListener implements android.view.View.OnClickListener {

    final ImageViewpagerActivity activity;

    ImageDeleteListener(ImageViewpagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // currentItem is one-based here, so item 1 removes index 0.
        activity.urls.remove(activity.currentItem - 1);
        // The adapter must be told, or the pager keeps showing the removed page.
        activity.pageAdapter.notifyDataSetChanged();
    }

}
