/*
 * A Glide target that, once a drawable has loaded, first clears the fragment's photo view and then
 * sets the new drawable on it.
 */
package com.eldatro.main;

class ImageViewpagerResetTarget extends
        com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final ImageViewpagerFragment fragment;

    ImageViewpagerResetTarget(ImageViewpagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(
            com.bumptech.glide.load.resource.drawable.GlideDrawable drawable,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        // Setting null first makes the view let go of its current drawable before the new one is
        // applied.
        this.fragment.photoView.setImageDrawable(null);
        this.fragment.photoView.setImageDrawable(drawable);
    }

}
