/*
 * A Glide target tied to one GoodsViewHolder: when that row's picture finishes loading, the target
 * sets it as the background of the row's image view rather than as its image content.
 */
package com.eldatro.adapter;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 将加载完成的图片设为商品图片的背景
 *
 */
class GoodsBackgroundTarget extends SimpleTarget<GlideDrawable> {
    final GoodsAdapter adapter;
    private final GoodsAdapter.GoodsViewHolder holder;

    GoodsBackgroundTarget(GoodsAdapter adapter, GoodsAdapter.GoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        // The animation argument is not applied; setBackground needs API level 16 or later.
        holder.image.setBackground(resource);
    }

}
