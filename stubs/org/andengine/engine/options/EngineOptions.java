/* Stand-in for AndEngine's EngineOptions (the engine is not served): keeps the camera. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera camera;

	/**
	 * Fullscreen, orientation and resolution policy are ignored here; AndEngine's EngineOptions
	 * keeps them.
	 */
	public EngineOptions(final boolean fullscreen, final ScreenOrientation orientation,
			final RatioResolutionPolicy resolutionPolicy, final Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}
}
