package com.eldatro.main;

class LeftPanelBackgroundTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {
	final ShopActivity activity;
	
	LeftPanelBackgroundTarget(ShopActivity activity) {
		this.activity = activity;
	}
	
	// Sets the loaded drawable as the panel's background
	@Override
	public void a(com.bumptech.glide.load.resource.b.b drawable, com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> glideAnimation) {
		// Always targets banner1Layout, so a separate instance is needed for each panel.
		activity.banner1Layout.setBackground(drawable);
	}
}
