/*
 * Deletes the image on the viewer's current page from the activity's URL list, refreshes the page
 * adapter, and rewrites the total-count label to match the new list size.
 */
package com.eldatro.main;

import android.view.View;
import android.widget.TextView;

class ImageDeleteListener implements android.view.View.OnClickListener {

    final ImageViewpagerActivity activity;

    ImageDeleteListener(ImageViewpagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // currentItem is the 0-based index of the page shown.
        activity.urls.remove(activity.currentItem);
        activity.pageAdapter.notifyDataSetChanged();
        ((TextView) activity.findViewById(R.id.totalItem)).setText("/ " + activity.urls.size());
    }

}
