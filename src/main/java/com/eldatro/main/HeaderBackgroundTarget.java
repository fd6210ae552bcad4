package com.eldatro.main;

import android.widget.ImageView;

class HeaderBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
	final ShopActivity activity;
	private final ImageView imageView;
	
	HeaderBackgroundTarget(ShopActivity activity, ImageView view) {
		this.activity = activity;
		this.imageView = view;
	}
	
	// Sets the loaded drawable as the view's background
	@Override
	public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
		// A background is stretched to the view's bounds, and any src image stays drawn on top of
		// it.
		imageView.setBackground(drawable);
	}
}
