/* Stand-in for AndEngine's SoundFactory (the engine is not served): checks that the asset opens. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private static String assetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String path) {
		assetBasePath = path;
	}

	public static Sound createSoundFromAsset(final SoundManager soundManager, final Context context, final String assetPath)
			throws IOException {
		String path = assetBasePath + assetPath;
		context.getAssets().open(path).close();
		return new Sound(path);
	}
}
