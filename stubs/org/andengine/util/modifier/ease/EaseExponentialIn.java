/* Stand-in for AndEngine's EaseExponentialIn (the engine is not served): slow start, then doubling every tenth. */
package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float secondsElapsed, final float duration) {
		return secondsElapsed == 0 ? 0 : (float) Math.pow(2, 10 * (secondsElapsed / duration - 1));
	}
}
