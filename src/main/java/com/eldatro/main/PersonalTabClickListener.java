/*
 * Tapping the personal tab moves the main pager to page index 3 and highlights that tab's icon and
 * text.
 */
package com.eldatro.main;

import android.view.View;

class PersonalTabClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    PersonalTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.pager.setCurrentItem(3);
        activity.highlightTab(activity.personalIcon, activity.personalText);
    }

}
