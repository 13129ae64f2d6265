/* Stand-in for AndEngine's Background (the engine is not served): the colour behind a scene. */
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private Color color;

	public Background(final float red, final float green, final float blue) {
		setColor(red, green, blue);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(final float red, final float green, final float blue) {
		color = new Color(red, green, blue);
	}
}
