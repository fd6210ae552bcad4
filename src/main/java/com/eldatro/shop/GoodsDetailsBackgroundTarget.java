/*
 * Glide target that receives a loaded drawable for the detail screen, stores it in the activity's
 * placeholder field and paints it as the background of tempImage.
 */
package com.eldatro.shop;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class GoodsDetailsBackgroundTarget extends SimpleTarget<GlideDrawable> {

    final GoodsDetailsActivity activity;

    GoodsDetailsBackgroundTarget(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // Saving the drawable on the activity keeps it reachable after this callback returns.
        activity.placeholder = resource;
        activity.tempImage.setBackground(resource);
    }


}
