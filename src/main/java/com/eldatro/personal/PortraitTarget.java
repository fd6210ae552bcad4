/*
 * Glide target that sets a loaded portrait drawable as the background of the activity's avatar
 * layout, rather than loading it into an ImageView.
 */
package com.eldatro.personal;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class PortraitTarget extends SimpleTarget<GlideDrawable> {
    final PersonalInfoActivity activity;

    PortraitTarget(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        activity.avatarLayout.setBackground(resource);
    }
}
