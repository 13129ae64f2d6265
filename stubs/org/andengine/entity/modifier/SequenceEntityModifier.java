/* Stand-in for AndEngine's SequenceEntityModifier (the engine is not served): runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's SequenceEntityModifier, this stub takes no listeners, so nothing is told as
 * each step ends.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(final EntityModifier... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	protected float onManagedUpdate(final float secondsElapsed, final IEntity item) {
		float used = 0;
		while (used < secondsElapsed && current < modifiers.length) {
			used += modifiers[current].onUpdate(secondsElapsed - used, item);
			if (modifiers[current].isFinished()) {
				current++;
			}
		}
		if (current == modifiers.length) {
			finish(item);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (EntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
