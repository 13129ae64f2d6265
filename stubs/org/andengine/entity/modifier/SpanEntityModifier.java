/*
 * Part of the AndEngine stand-in (the engine is not served): a modifier that takes values from
 * their start to their end over its duration, linearly unless an ease is given.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SpanEntityModifier extends EntityModifier {
	private final float duration;
	private final float[] from;
	private final float[] to;
	private final IEaseFunction ease;
	private float elapsed;

	protected SpanEntityModifier(final float duration, final float[] from, final float[] to, final IEaseFunction ease) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	protected abstract void onSetValues(Entity entity, float[] values);

	@Override
	protected float onManagedUpdate(final float secondsElapsed, final IEntity item) {
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed += used;
		float percentage = ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
		float[] values = new float[from.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = from[i] + (to[i] - from[i]) * percentage;
		}
		onSetValues((Entity) item, values);
		if (elapsed >= duration) {
			finish(item);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		elapsed = 0;
	}
}
