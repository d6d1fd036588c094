/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/**
 * Runs its modifiers one after another; time left over when one ends goes to the next. The
 * listener is called once, when the last has ended.
 */
public class SequenceShapeModifier implements IShapeModifier {
	private final IShapeModifierListener mShapeModifierListener;
	private final IShapeModifier[] mShapeModifiers;
	private int mCurrentIndex;
	private boolean mFinished;

	public SequenceShapeModifier(IShapeModifierListener pShapeModifierListener,
			IShapeModifier... pShapeModifiers) {
		this.mShapeModifierListener = pShapeModifierListener;
		this.mShapeModifiers = pShapeModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IShape pShape) {
		float remaining = pSecondsElapsed;
		while (!this.mFinished) {
			if (this.mCurrentIndex >= this.mShapeModifiers.length) {
				this.finish(pShape);
				break;
			}
			IShapeModifier current = this.mShapeModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pShape);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		return pSecondsElapsed - Math.max(remaining, 0);
	}

	private void finish(IShape pShape) {
		this.mFinished = true;
		if (this.mShapeModifierListener != null) {
			this.mShapeModifierListener.onModifierFinished(this, pShape);
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
