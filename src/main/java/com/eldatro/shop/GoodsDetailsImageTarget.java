package com.eldatro.shop;

import android.graphics.Bitmap;

class GoodsDetailsImageTarget extends com.bumptech.glide.request.b.g<Bitmap> {

    final GoodsDetailsActivity activity;
    private final ResizableImageView imageView;

    GoodsDetailsImageTarget(GoodsDetailsActivity activity, ResizableImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Glide target that puts the loaded bitmap into the given resizable image view.
     */
    @Override
    public void a(Bitmap loadedBitmap, com.bumptech.glide.request.a.c<? super Bitmap> transition) {

        imageView.setImageBitmap(loadedBitmap);
    }


}
