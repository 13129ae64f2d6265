/* Stand-in for AndEngine's Font (the engine is not served): nothing is drawn, so it holds nothing. */
package org.andengine.opengl.font;

public class Font {
	/**
	 * Does nothing here, whereas AndEngine loads the font's texture.
	 */
	public void load() {
	}
}
