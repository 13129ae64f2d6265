/* Stand-in for AndEngine's Sound (the engine is not served): there is no audio device, so play() logs the play. */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String assetPath;

	Sound(final String assetPath) {
		this.assetPath = assetPath;
	}

	public void play() {
		Log.i("Sound", "play " + assetPath);
	}
}
