package com.eldatro.main;

import android.widget.ImageView;

class BottomBackgroundTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {
	final ShopActivity activity;
	private final ImageView imageView;
	
	BottomBackgroundTarget(ShopActivity activity, ImageView view) {
		this.activity = activity;
		this.imageView = view;
	}
	
	// Sets the loaded drawable as the view's background
	@Override
	public void a(com.bumptech.glide.load.resource.b.b drawable, com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> glideAnimation) {
		// A background is stretched to the view's bounds, and any src image stays drawn on top of
		// it.
		imageView.setBackground(drawable);
	}
}
