/* Stand-in for AndEngine's VertexBufferObjectManager (the engine is not served): nothing is drawn, so it holds nothing. */
package org.andengine.opengl.vbo;

/**
 * Empty here, while AndEngine's manager keeps the vertex buffers.
 */
public class VertexBufferObjectManager {
}
