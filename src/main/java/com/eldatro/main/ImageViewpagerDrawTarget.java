package com.eldatro.main;

/**
 * Glide target that puts the loaded drawable into the fragment's photo view.
 */
class ImageViewpagerDrawTarget extends
        com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {

    final ImageViewpagerFragment fragment;

    ImageViewpagerDrawTarget(ImageViewpagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(
            com.bumptech.glide.load.resource.b.b drawable,
            com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> transition) {
        this.fragment.photoView.setImageDrawable(drawable);
    }

}
