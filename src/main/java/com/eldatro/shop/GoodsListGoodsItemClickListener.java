/*
 * Opens the details of a tapped goods row. The row position indexes the activity's goodsList
 * directly, and that Goods goes to GoodsDetailsActivity as the "goods" extra.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsListGoodsItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsListActivity activity;

    GoodsListGoodsItemClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        // Rows must match goodsList one to one and in order, or the wrong goods is sent.
        intent.putExtra("goods", activity.goodsList.get(position));
        activity.startActivity(intent);
    }
}
