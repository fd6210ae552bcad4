package com.eldatro.main;

class ImageViewpagerResetTarget extends
        com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {

    final ImageViewpagerFragment fragment;

    ImageViewpagerResetTarget(ImageViewpagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(
            com.bumptech.glide.load.resource.b.b drawable,
            com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> transition) {
        // Clearing first forces the view to drop the old image before the new one is set.
        this.fragment.photoView.setImageDrawable(null);
        this.fragment.photoView.setImageDrawable(drawable);
    }

}
