/*
 * Glide target that puts a loaded Bitmap into the ResizableImageView it was given. The activity
 * reference is held but not read in the callback.
 */
package com.eldatro.shop;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class GoodsDetailsImageTarget extends SimpleTarget<Bitmap> {

    final GoodsDetailsActivity activity;
    /**
     * The view is fixed at construction, so one target serves exactly one image slot.
     */
    private final ResizableImageView imageView;

    GoodsDetailsImageTarget(GoodsDetailsActivity activity, ResizableImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap loadedBitmap, GlideAnimation<? super Bitmap> transition) {

        imageView.setImageBitmap(loadedBitmap);
    }


}
