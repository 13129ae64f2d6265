/* Stand-in for AndEngine's TextureRegionFactory (the engine is not served). */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;

/**
 * Unlike AndEngine's factory, this stub keeps only the tile size: 256 wide in 4 columns gives 64.
 */
public final class TextureRegionFactory {
	private TextureRegionFactory() {
	}

	public static TiledTextureRegion extractTiledFromTexture(final AssetBitmapTexture texture, final int tileColumns,
			final int tileRows) {
		return new TiledTextureRegion((float) texture.getWidth() / tileColumns, (float) texture.getHeight() / tileRows);
	}
}
