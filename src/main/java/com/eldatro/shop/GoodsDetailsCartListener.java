/*
 * On a click on the goods details screen, starts ShoppingCartActivity with the int extra "key" set
 * to 1; the clicked view is not read.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

class GoodsDetailsCartListener implements View.OnClickListener {

    final GoodsDetailsActivity activity;

    GoodsDetailsCartListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        intent.putExtra("key", 1);
        activity.startActivity(intent);
    }
}
