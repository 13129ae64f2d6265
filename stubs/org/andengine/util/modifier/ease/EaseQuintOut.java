/* Stand-in for AndEngine's EaseQuintOut (the engine is not served): fast start, slowing as the fifth power. */
package org.andengine.util.modifier.ease;

public class EaseQuintOut implements IEaseFunction {
	private static final EaseQuintOut INSTANCE = new EaseQuintOut();

	public static EaseQuintOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float secondsElapsed, final float duration) {
		float t = secondsElapsed / duration - 1;
		return t * t * t * t * t + 1;
	}
}
