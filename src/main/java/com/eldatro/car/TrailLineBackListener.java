/*
 * Back-button handler that finishes the TrailLineActivity passed to its constructor, closing the
 * trail line screen.
 */
package com.eldatro.car;

import android.view.View;

class TrailLineBackListener implements View.OnClickListener
{

    final TrailLineActivity activity;

    TrailLineBackListener(TrailLineActivity traillineactivity)
    {
        activity = traillineactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
