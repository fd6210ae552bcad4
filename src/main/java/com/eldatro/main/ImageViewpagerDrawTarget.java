/*
 * A Glide target that puts the loaded drawable straight into the fragment's photo view once
 * loading is done. The GlideAnimation argument is not used.
 */
package com.eldatro.main;

class ImageViewpagerDrawTarget extends
        com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final ImageViewpagerFragment fragment;

    ImageViewpagerDrawTarget(ImageViewpagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(
            com.bumptech.glide.load.resource.drawable.GlideDrawable drawable,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        this.fragment.photoView.setImageDrawable(drawable);
    }

}
