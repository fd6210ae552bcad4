package com.eldatro.main;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives one image as bytes and hands it to the owning activity for saving.
 */
class ImageBytesTarget extends SimpleTarget<byte[]> {
	
	final DownloadClickListener activity;
	
	ImageBytesTarget(DownloadClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
		activity.activity.saveImage(resource);
    }
}
