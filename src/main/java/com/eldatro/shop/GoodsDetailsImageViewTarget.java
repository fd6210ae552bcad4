package com.eldatro.shop;

import android.view.View;
import android.widget.ImageView;

class GoodsDetailsImageViewTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final GoodsDetailsActivity activity;
    private final ImageView imageView;

    GoodsDetailsImageViewTarget(GoodsDetailsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * After the first image loads, the temporary image is hidden and the pager is shown in its
     * place.
     */
    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        imageView.setBackground(resource);
        activity.tempImage.setVisibility(View.GONE);
        activity.viewPager.setVisibility(View.VISIBLE);
    }
}
