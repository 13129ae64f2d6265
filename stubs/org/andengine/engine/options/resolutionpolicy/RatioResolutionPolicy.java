/* Stand-in for AndEngine's RatioResolutionPolicy (the engine is not served): nothing is drawn, so it only names the ratio. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Both arguments are ignored here, while AndEngine uses them to letterbox the surface.
	 */
	public RatioResolutionPolicy(final float width, final float height) {
	}
}
