/*
 * Click handler that closes the unbind screen by finishing its UnbindActivity.
 */
package com.eldatro.car;

import android.view.View;

class UnbindBackListener implements View.OnClickListener
{

    final UnbindActivity activity;

    UnbindBackListener(UnbindActivity unbindactivity)
    {
        activity = unbindactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
