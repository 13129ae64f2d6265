/*
 * An AnimatedSprite with no behaviour of its own: the constructor passes position, tiled region
 * and buffer manager straight to AnimatedSprite.
 */
package com.obleto.crazyaa.object;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bubble: queued below the wheel, or at the end of a stick on it.
 */
public class CircleSmall extends AnimatedSprite {
	public CircleSmall(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
