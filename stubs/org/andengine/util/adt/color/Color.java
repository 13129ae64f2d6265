/* Stand-in for AndEngine's Color (the engine is not served). */
package org.andengine.util.adt.color;

/**
 * Unlike AndEngine's Color, this stub has no setters and no getAlpha.
 */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	private final float red;
	private final float green;
	private final float blue;
	private final float alpha;

	public Color(final float red, final float green, final float blue) {
		this(red, green, blue, 1);
	}

	public Color(final float red, final float green, final float blue, final float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}
}
