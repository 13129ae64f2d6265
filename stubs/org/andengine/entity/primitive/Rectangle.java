/* Stand-in for AndEngine's Rectangle (the engine is not served): a coloured box. */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {
	public Rectangle(final float x, final float y, final float width, final float height,
			final VertexBufferObjectManager vbom) {
		super(x, y, width, height);
	}
}
