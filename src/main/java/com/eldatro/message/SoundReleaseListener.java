package com.eldatro.message;

import android.media.MediaPlayer;

/**
 * Frees a sound's player once it has played.
 */
class SoundReleaseListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer player) {
		// A released player can't be used again, so each play needs a new one.
		player.release();
	}
}
