package com.eldatro.shop;

class GoodsDetailsBackgroundTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {

    final GoodsDetailsActivity activity;

    GoodsDetailsBackgroundTarget(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the resource as the placeholder and shows it behind the gallery while images load.
     */
    @Override
    public void a(com.bumptech.glide.load.resource.b.b resource,
            com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> glideAnimation) {
        activity.placeholder = resource;
        activity.tempImage.setBackground(resource);
    }


}
