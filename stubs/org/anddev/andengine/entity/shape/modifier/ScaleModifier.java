/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/** Scales a shape linearly from one value to another over the duration (seconds). */
public class ScaleModifier implements IShapeModifier {
	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;
	private float mSecondsElapsed;
	private boolean mFinished;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this.mDuration = pDuration;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IShape pShape) {
		if (this.mFinished) {
			return 0;
		}
		float remaining = this.mDuration - this.mSecondsElapsed;
		float used;
		if (pSecondsElapsed >= remaining) {
			used = Math.max(remaining, 0);
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
			pShape.setScale(this.mToScale);
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
			float percent = this.mSecondsElapsed / this.mDuration;
			pShape.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * percent);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
