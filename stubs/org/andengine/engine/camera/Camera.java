/* Stand-in for AndEngine's Camera (the engine is not served): the visible part of the scene. */
package org.andengine.engine.camera;

public class Camera {
	private final float width;
	private final float height;

	/**
	 * x and y are dropped here; AndEngine's Camera keeps them as its position.
	 */
	public Camera(final float x, final float y, final float width, final float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
