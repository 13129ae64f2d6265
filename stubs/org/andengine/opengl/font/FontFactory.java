/* Stand-in for AndEngine's FontFactory (the engine is not served). */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public final class FontFactory {
	private FontFactory() {
	}

	public static Font create(final FontManager fontManager, final TextureManager textureManager, final int textureWidth,
			final int textureHeight, final Typeface typeface, final float size) {
		// Every argument is ignored and a blank Font is returned, whereas AndEngine builds a font
		// texture of that size, typeface and point size.
		return new Font();
	}
}
