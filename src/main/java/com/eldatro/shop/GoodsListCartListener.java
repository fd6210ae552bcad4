/*
 * On a click on the goods list screen, starts ShoppingCartActivity with the same intent the
 * details screen's cart listener sends: int extra "key" set to 1.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

class GoodsListCartListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListCartListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        intent.putExtra("key", 1);
        activity.startActivity(intent);
    }
}
