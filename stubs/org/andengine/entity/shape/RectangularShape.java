/*
 * Stand-in for AndEngine's RectangularShape (the engine is not served): a sized entity that can be
 * a touch area, with hit and collision tests on its bounding box in scene space.
 */
package org.andengine.entity.shape;

import android.graphics.RectF;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity {
	public RectangularShape(final float x, final float y, final float width, final float height) {
		super(x, y, width, height);
	}

	public RectF getSceneBounds() {
		RectF bounds = new RectF(0, 0, width, height);
		getLocalToSceneTransformation().mapRect(bounds);
		return bounds;
	}

	public boolean contains(final float sceneX, final float sceneY) {
		return getSceneBounds().contains(sceneX, sceneY);
	}

	public boolean collidesWith(final RectangularShape other) {
		RectF bounds = getSceneBounds();
		RectF otherBounds = other.getSceneBounds();
		return bounds.left < otherBounds.right && otherBounds.left < bounds.right && bounds.top < otherBounds.bottom
				&& otherBounds.top < bounds.bottom;
	}

	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
		return false;
	}
}
