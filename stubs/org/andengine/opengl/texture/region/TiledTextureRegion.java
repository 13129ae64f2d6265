/* Stand-in for AndEngine's TiledTextureRegion (the engine is not served): a texture cut into equal tiles. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {
	private final float tileWidth;
	private final float tileHeight;

	TiledTextureRegion(final float tileWidth, final float tileHeight) {
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
	}

	public float getWidth() {
		return tileWidth;
	}

	public float getHeight() {
		return tileHeight;
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(tileWidth, tileHeight);
	}
}
