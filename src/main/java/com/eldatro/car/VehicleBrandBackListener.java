/*
 * Back-button handler for the brand list that finishes the VehicleBrandActivity passed to its
 * constructor, closing that screen.
 */
package com.eldatro.car;

import android.view.View;

class VehicleBrandBackListener implements View.OnClickListener
{

    final VehicleBrandActivity activity;

    VehicleBrandBackListener(VehicleBrandActivity vehiclebrandactivity)
    {
        activity = vehiclebrandactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
