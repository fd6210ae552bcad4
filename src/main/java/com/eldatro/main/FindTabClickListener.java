/*
 * Tapping the find tab moves the main pager to page index 1 and highlights that tab's icon and
 * text.
 */
package com.eldatro.main;

import android.view.View;

class FindTabClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    FindTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.pager.setCurrentItem(1);
        activity.highlightTab(activity.findIcon, activity.findText);
    }

}
