/*
 * Back button handler for the goods list screen: a tap finishes the activity.
 */
package com.eldatro.shop;

import android.view.View;

class GoodsListBackListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListBackListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
