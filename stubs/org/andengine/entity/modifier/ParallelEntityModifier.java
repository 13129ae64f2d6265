/* Stand-in for AndEngine's ParallelEntityModifier (the engine is not served): runs its modifiers together until all end. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] modifiers;

	public ParallelEntityModifier(final EntityModifier... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	protected float onManagedUpdate(final float secondsElapsed, final IEntity item) {
		float used = 0;
		boolean allFinished = true;
		for (EntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(secondsElapsed, item));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			finish(item);
		}
		return used;
	}
}
