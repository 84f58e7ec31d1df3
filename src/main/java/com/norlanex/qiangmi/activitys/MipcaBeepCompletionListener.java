/*
 * When the beep finishes playing, rewinds the MediaPlayer to the start so the same player can play
 * it again.
 */
package com.norlanex.qiangmi.activitys;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class MipcaBeepCompletionListener implements OnCompletionListener {

	final MipcaActivityCapture activity;

	MipcaBeepCompletionListener(MipcaActivityCapture capture) {

		this.activity = capture;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
