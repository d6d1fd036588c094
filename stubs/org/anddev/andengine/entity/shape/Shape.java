/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

/**
 * A rectangle with a position (top left), an unscaled size, a scale about its middle and a
 * velocity. Each update moves it by velocity times seconds, then runs its modifiers.
 */
public abstract class Shape implements IShape {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mVelocityX;
	protected float mVelocityY;
	protected int mSourceBlendFunction;
	protected int mDestinationBlendFunction;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public void setScale(float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleCenterX() {
		return this.mWidth / 2;
	}

	public float getScaleCenterY() {
		return this.mHeight / 2;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setVelocityX(float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	public void setVelocityY(float pVelocityY) {
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	@Override
	public void addShapeModifier(IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Applies only linear velocity and then the modifiers; AndEngine's Shape also applies
	 * acceleration and angular velocity here.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		this.mX += this.mVelocityX * pSecondsElapsed;
		this.mY += this.mVelocityY * pSecondsElapsed;

		if (!this.mShapeModifiers.isEmpty()) {
			ArrayList<IShapeModifier> modifiers = new ArrayList<IShapeModifier>(this.mShapeModifiers);
			for (IShapeModifier modifier : modifiers) {
				if (!modifier.isFinished()) {
					modifier.onUpdate(pSecondsElapsed, this);
				}
				if (modifier.isFinished()) {
					this.mShapeModifiers.remove(modifier);
				}
			}
		}
	}

	/** The scene point lies in the rectangle, scaled about its middle. */
	@Override
	public boolean contains(float pSceneX, float pSceneY) {
		// This stub has no rotation, so the box tested is only scaled; AndEngine's Shape also
		// takes rotation into account.
		float halfWidth = this.mWidth * Math.abs(this.mScaleX) / 2;
		float halfHeight = this.mHeight * Math.abs(this.mScaleY) / 2;
		float centerX = this.mX + this.mWidth / 2;
		float centerY = this.mY + this.mHeight / 2;
		return pSceneX >= centerX - halfWidth && pSceneX <= centerX + halfWidth
				&& pSceneY >= centerY - halfHeight && pSceneY <= centerY + halfHeight;
	}

	/** Axis-aligned rectangles, each scaled about its middle, overlap. */
	@Override
	public boolean collidesWith(IShape pOtherShape) {
		// For a shape that is not a Shape, its Y scale is taken to equal its X scale, since IShape
		// here offers no getScaleY.
		float otherScaleX = pOtherShape.getScaleX();
		float otherScaleY = otherScaleX;
		if (pOtherShape instanceof Shape) {
			otherScaleY = ((Shape) pOtherShape).mScaleY;
		}
		float halfWidth = this.mWidth * Math.abs(this.mScaleX) / 2;
		float halfHeight = this.mHeight * Math.abs(this.mScaleY) / 2;
		float otherHalfWidth = pOtherShape.getWidth() * Math.abs(otherScaleX) / 2;
		float otherHalfHeight = pOtherShape.getHeight() * Math.abs(otherScaleY) / 2;
		float dx = Math.abs((this.mX + this.mWidth / 2)
				- (pOtherShape.getX() + pOtherShape.getWidth() / 2));
		float dy = Math.abs((this.mY + this.mHeight / 2)
				- (pOtherShape.getY() + pOtherShape.getHeight() / 2));
		return dx < halfWidth + otherHalfWidth && dy < halfHeight + otherHalfHeight;
	}
}
