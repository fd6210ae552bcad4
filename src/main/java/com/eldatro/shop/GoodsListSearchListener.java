/*
 * Search button handler for the goods list: it reads the search box text and applies a filter with
 * that keyword and type id 0.
 */
package com.eldatro.shop;

import android.view.View;

class GoodsListSearchListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListSearchListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String keyword = activity.searchEdit.getText().toString();
        // An empty search box returns without calling applyFilter.
        if (keyword == null || keyword.length() < 1) {
            return;
        }

        activity.applyFilter(0, keyword);
    }
}
