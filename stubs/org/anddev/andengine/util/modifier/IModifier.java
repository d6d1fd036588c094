/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.util.modifier;

/**
 * Something that changes an item over time. onUpdate returns the seconds it used, so a sequence can
 * hand the leftover time to the next modifier.
 */
public interface IModifier<T> {
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();
}
