/*
 * Tapping the car tab moves the main pager to page index 2 and highlights that tab's icon and
 * text.
 */
package com.eldatro.main;

import android.view.View;

class CarTabClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    CarTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.pager.setCurrentItem(2);
        activity.highlightTab(activity.carIcon, activity.carText);
    }

}
