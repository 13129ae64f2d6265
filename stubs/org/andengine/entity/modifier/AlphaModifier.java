/* Stand-in for AndEngine's AlphaModifier (the engine is not served). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends SpanEntityModifier {
	public AlphaModifier(final float duration, final float fromAlpha, final float toAlpha) {
		super(duration, new float[] { fromAlpha }, new float[] { toAlpha }, null);
	}

	@Override
	protected void onSetValues(final Entity entity, final float[] values) {
		entity.setAlpha(values[0]);
	}
}
