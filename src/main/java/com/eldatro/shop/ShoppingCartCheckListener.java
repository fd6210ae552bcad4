/*
 * Check box handler in the cart list. The box's state becomes 1 or 0 and is stored through
 * ShoppingCart.selectGoods for the goods id at the tagged position.
 */
package com.eldatro.shop;

import android.view.View;
import android.widget.CheckBox;

import com.eldatro.model.Goods;
import com.eldatro.model.ShoppingCart;

/**
 * 选中监听器
 */
class ShoppingCartCheckListener implements View.OnClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartCheckListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Goods goods = activity.goodsList.get(position);
        int checked = ((CheckBox) v).isChecked() ? 1 : 0;

        boolean success = ShoppingCart.getInstance().selectGoods(goods.getGoodsId(), checked);
        // Unlike the add, minus and remove handlers, only updateTotal runs here, and the cart list
        // is not reloaded.
        if (success) {
            activity.updateTotal();
        }
    }
}
