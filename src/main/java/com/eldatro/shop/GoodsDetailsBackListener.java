/*
 * Back button handler for the goods detail screen: a tap finishes the activity.
 */
package com.eldatro.shop;

import android.view.View;

class GoodsDetailsBackListener implements View.OnClickListener {

    final GoodsDetailsActivity activity;

    GoodsDetailsBackListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
