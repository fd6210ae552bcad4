/*
 * A Glide target that makes the loaded drawable the background of the personal activity's head
 * layout. The GlideAnimation argument is not used.
 */
package com.eldatro.main;

class PersonalBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final PersonalActivity activity;

    PersonalBackgroundTarget(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(
            com.bumptech.glide.load.resource.drawable.GlideDrawable drawable,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        this.activity.headLayout.setBackground(drawable);
    }

}
