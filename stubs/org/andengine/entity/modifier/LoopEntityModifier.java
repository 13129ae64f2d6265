/* Stand-in for AndEngine's LoopEntityModifier (the engine is not served): runs its modifier again and again, forever. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier modifier;

	public LoopEntityModifier(final EntityModifier modifier) {
		this.modifier = modifier;
	}

	@Override
	protected float onManagedUpdate(final float secondsElapsed, final IEntity item) {
		float used = 0;
		while (used < secondsElapsed) {
			used += modifier.onUpdate(secondsElapsed - used, item);
			if (modifier.isFinished()) {
				modifier.reset();
			}
		}
		return secondsElapsed;
	}
}
