/*
 * Click handler that closes the bind screen by finishing the BindActivity it was constructed with.
 */
package com.eldatro.car;

import android.view.View;

class BindBackListener implements View.OnClickListener
{

    final BindActivity activity;

    BindBackListener(BindActivity bindactivity)
    {
        activity = bindactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
