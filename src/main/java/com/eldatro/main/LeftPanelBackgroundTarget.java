/*
 * Glide target that applies a loaded drawable as the background of the shop activity's
 * banner1Layout, looking the layout up on the activity when the load completes instead of holding
 * a view itself.
 */
package com.eldatro.main;

class LeftPanelBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
	final ShopActivity activity;
	
	LeftPanelBackgroundTarget(ShopActivity activity) {
		this.activity = activity;
	}
	
	// Sets the loaded drawable as the panel's background
	@Override
	public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
		activity.banner1Layout.setBackground(drawable);
	}
}
