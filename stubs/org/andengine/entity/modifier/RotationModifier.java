/* Stand-in for AndEngine's RotationModifier (the engine is not served). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's RotationModifier, this stub has no constructors taking a modifier listener.
 */
public class RotationModifier extends SpanEntityModifier {
	public RotationModifier(final float duration, final float fromRotation, final float toRotation) {
		this(duration, fromRotation, toRotation, null);
	}

	public RotationModifier(final float duration, final float fromRotation, final float toRotation, final IEaseFunction ease) {
		super(duration, new float[] { fromRotation }, new float[] { toRotation }, ease);
	}

	@Override
	protected void onSetValues(final Entity entity, final float[] values) {
		entity.setRotation(values[0]);
	}
}
