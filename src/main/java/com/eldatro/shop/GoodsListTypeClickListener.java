/*
 * Type button handler for the goods list: the tapped view's Integer tag is the type id passed to
 * applyFilter with no keyword.
 */
package com.eldatro.shop;

import android.view.View;

class GoodsListTypeClickListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListTypeClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a non-null Integer, or the cast or the unboxing throws.
        int typeId = (Integer) view.getTag();

        activity.applyFilter(typeId, null);
    }
}
