/* Stand-in for AndEngine's ScaleModifier (the engine is not served). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's ScaleModifier, this stub has no separate X and Y scale or listener
 * constructors.
 */
public class ScaleModifier extends SpanEntityModifier {
	public ScaleModifier(final float duration, final float fromScale, final float toScale) {
		this(duration, fromScale, toScale, null);
	}

	public ScaleModifier(final float duration, final float fromScale, final float toScale, final IEaseFunction ease) {
		super(duration, new float[] { fromScale }, new float[] { toScale }, ease);
	}

	@Override
	protected void onSetValues(final Entity entity, final float[] values) {
		entity.setScale(values[0]);
	}
}
