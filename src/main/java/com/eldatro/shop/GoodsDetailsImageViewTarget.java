/*
 * Glide target for one pager image. When its drawable arrives it becomes the background of the
 * given ImageView, and the activity swaps its tempImage placeholder for the viewPager.
 */
package com.eldatro.shop;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class GoodsDetailsImageViewTarget extends SimpleTarget<GlideDrawable> {

    final GoodsDetailsActivity activity;
    private final ImageView imageView;

    GoodsDetailsImageViewTarget(GoodsDetailsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        imageView.setBackground(resource);
        // The swap runs on every ready call, so whichever image finishes first reveals the pager.
        activity.tempImage.setVisibility(View.GONE);
        activity.viewPager.setVisibility(View.VISIBLE);
    }
}
