/*
 * Stand-in for AndEngine's AssetBitmapTexture (the engine is not served): nothing is drawn, so it
 * reads only the PNG's bounds, from its header.
 */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;

import java.io.DataInputStream;
import java.io.IOException;

public class AssetBitmapTexture {
	private final int width;
	private final int height;

	public AssetBitmapTexture(final TextureManager textureManager, final AssetManager assetManager, final String assetPath)
			throws IOException {
		// Only the header is read here, with no check of the signature, whereas AndEngine decodes
		// the whole bitmap.
		try (DataInputStream in = new DataInputStream(assetManager.open(assetPath))) {
			// Signature (8 bytes), IHDR length and type (8 bytes), then width and height.
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Does nothing here, whereas AndEngine loads the texture through the TextureManager.
	 */
	public void load() {
	}
}
