/* Stand-in for AndEngine's IEaseFunction (the engine is not served): how far along a span is, 0 to 1. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float secondsElapsed, float duration);
}
