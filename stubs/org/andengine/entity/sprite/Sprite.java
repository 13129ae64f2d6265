/* Stand-in for AndEngine's Sprite (the engine is not served): a shape the size of its region's tile. */
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	/**
	 * The vertex buffer manager is ignored here, whereas AndEngine builds the sprite's vertex
	 * buffer from it.
	 */
	public Sprite(final float x, final float y, final TiledTextureRegion region, final VertexBufferObjectManager vbom) {
		super(x, y, region.getWidth(), region.getHeight());
	}
}
