/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity;

public interface IEntity {
	public void onUpdate(float pSecondsElapsed);
}
