/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

public interface IShape extends IEntity, Scene.ITouchArea {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public float getWidth();

	public float getHeight();

	public void setScale(float pScale);

	public float getScaleX();

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	public boolean collidesWith(IShape pOtherShape);

	public void addShapeModifier(IShapeModifier pShapeModifier);
}
