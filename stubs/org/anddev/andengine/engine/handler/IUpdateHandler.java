/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
