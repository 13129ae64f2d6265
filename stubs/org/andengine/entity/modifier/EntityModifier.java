/*
 * Stand-in for AndEngine's entity modifiers' base (the engine is not served): calls
 * onModifierStarted on its first update and onModifierFinished once when it ends. onUpdate returns
 * the seconds it used, so a sequence or loop hands the rest on.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
	private boolean started;
	private boolean finished;

	public final float onUpdate(final float secondsElapsed, final IEntity item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			onModifierStarted(item);
		}
		return onManagedUpdate(secondsElapsed, item);
	}

	protected abstract float onManagedUpdate(float secondsElapsed, IEntity item);

	protected void finish(final IEntity item) {
		finished = true;
		onModifierFinished(item);
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		started = false;
		finished = false;
	}

	protected void onModifierStarted(final IEntity item) {
	}

	protected void onModifierFinished(final IEntity item) {
	}
}
