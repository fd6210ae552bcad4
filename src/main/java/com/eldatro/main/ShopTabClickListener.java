/*
 * Tapping the shop tab moves the main pager to page index 0 and highlights that tab's icon and
 * text.
 */
package com.eldatro.main;

import android.view.View;

class ShopTabClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    ShopTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.pager.setCurrentItem(0);
        activity.highlightTab(activity.shopIcon, activity.shopText);
    }

}
