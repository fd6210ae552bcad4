package com.eldatro.shop;

class GoodsDetailsBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final GoodsDetailsActivity activity;

    GoodsDetailsBackgroundTarget(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the resource as the placeholder and shows it behind the gallery while images load.
     */
    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        activity.placeholder = resource;
        activity.tempImage.setBackground(resource);
    }


}
