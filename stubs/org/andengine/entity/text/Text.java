/* Stand-in for AndEngine's Text (the engine is not served): keeps its string; nothing is drawn. */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private CharSequence text;

	public Text(final float x, final float y, final Font font, final CharSequence text,
			final VertexBufferObjectManager vbom) {
		// Width and height stay 0 here, whereas AndEngine's Text sizes itself to the laid-out
		// string in its font.
		super(x, y, 0, 0);
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(final CharSequence text) {
		this.text = text;
	}
}
