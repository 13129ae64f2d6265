/* Stand-in for AndEngine's MoveYModifier (the engine is not served). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's MoveYModifier, this stub has no constructors taking a modifier listener.
 */
public class MoveYModifier extends SpanEntityModifier {
	public MoveYModifier(final float duration, final float fromY, final float toY) {
		this(duration, fromY, toY, null);
	}

	public MoveYModifier(final float duration, final float fromY, final float toY, final IEaseFunction ease) {
		super(duration, new float[] { fromY }, new float[] { toY }, ease);
	}

	@Override
	protected void onSetValues(final Entity entity, final float[] values) {
		entity.setY(values[0]);
	}
}
