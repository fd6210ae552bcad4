/*
 * Receives goods from ShowGoodsCallBack as message 100 and replaces the show screen with the goods
 * details screen, passing the goods as the "goods" extra. Other message codes are ignored.
 */
package com.eldatro.car;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldatro.model.Goods;
import com.eldatro.shop.GoodsDetailsActivity;

class ShowGoodsHandler extends Handler {
    final ShowActivity activity;

    ShowGoodsHandler(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:// 读取商品数据
                Goods goods = (Goods) msg.obj;
                if (goods != null) {
                    // Both lists are set to null before the goods object is put into the intent,
                    // so they are not carried in the extra.
                    goods.setDetailsList(null);
                    goods.setPictureList(null);
                    Intent intent = new Intent();
                    intent.setClass(activity, GoodsDetailsActivity.class);
                    intent.putExtra("goods", goods);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
        }
    }
}
