package com.eldatro.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives one image as bytes and hands it to the owning activity for saving; a failed load is reported too.
 */
class ImageBytesTarget extends SimpleTarget<byte[]> {
	
	final DownloadClickListener listener;
	
	ImageBytesTarget(DownloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
		listener.loadEnded(listener.activity.saveImage(resource));
    }

	@Override
	public void onLoadFailed(Exception e, Drawable errorDrawable) {
		listener.loadEnded(false);
	}
}
