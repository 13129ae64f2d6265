/* Stand-in for AndEngine's ColorModifier (the engine is not served). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.adt.color.Color;

/**
 * Unlike AndEngine's ColorModifier, this stub has no ease or listener constructors.
 */
public class ColorModifier extends SpanEntityModifier {
	public ColorModifier(final float duration, final Color fromColor, final Color toColor) {
		super(duration, new float[] { fromColor.getRed(), fromColor.getGreen(), fromColor.getBlue() },
				new float[] { toColor.getRed(), toColor.getGreen(), toColor.getBlue() }, null);
	}

	@Override
	protected void onSetValues(final Entity entity, final float[] values) {
		entity.setColor(values[0], values[1], values[2]);
	}
}
