/*
 * Tears down an ad once its media finishes playing, acting directly on the shared fields of the
 * given controller.
 */
package com.adsdk;

import android.media.AudioManager;
import android.media.MediaPlayer;

final class AdCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private AdController controller;
	
	AdCompletionListener(AdController ac) {
		controller = ac;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Puts the music stream back to the volume the controller saved, with no sound or
		// vibration from the change.
		controller.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, controller.previousVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
		
		if (controller.mediaPlayer != null) {
			
			controller.mediaPlayer.release();
		}
		
		if(controller.finishListener != null) {
			
			controller.finishListener.onAdFinished();
		}
		
		controller.setAdView(null);
	}

}
