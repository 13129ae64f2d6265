/* Stand-in for AndEngine's AnimatedSprite (the engine is not served): a sprite showing one tile of its region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int currentTileIndex;

	public AnimatedSprite(final float x, final float y, final TiledTextureRegion region,
			final VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(final int currentTileIndex) {
		// Only the index is stored here, whereas AndEngine's AnimatedSprite also changes the tile
		// it shows.
		this.currentTileIndex = currentTileIndex;
	}
}
