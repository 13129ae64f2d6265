/* Stand-in for AndEngine's TextureManager (the engine is not served): nothing is drawn, so it holds nothing. */
package org.andengine.opengl.texture;

/**
 * Empty here, while AndEngine's TextureManager keeps the loaded textures.
 */
public class TextureManager {
}
