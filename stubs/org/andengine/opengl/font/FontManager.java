/* Stand-in for AndEngine's FontManager (the engine is not served): nothing is drawn, so it holds nothing. */
package org.andengine.opengl.font;

/**
 * Empty here, while AndEngine's FontManager keeps the loaded fonts.
 */
public class FontManager {
}
