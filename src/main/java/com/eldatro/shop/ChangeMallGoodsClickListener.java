/*
 * Opens the goods detail screen for a tapped mall item, passing the Goods object read from the
 * view's tag as the "goods" extra.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Goods;

class ChangeMallGoodsClickListener implements View.OnClickListener {

    final ChangeMallActivity activity;

    ChangeMallGoodsClickListener(ChangeMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Goods goods = (Goods) view.getTag();
        // A view with no Goods tag is ignored, so no detail screen opens.
        if (goods == null)
            return;

        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        intent.putExtra("goods", goods);
        activity.startActivity(intent);
    }
}
