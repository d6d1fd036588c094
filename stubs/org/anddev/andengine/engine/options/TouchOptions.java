/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.engine.options;

public class TouchOptions {
	private boolean mRunOnUpdateThread;

	/** When true, touches are queued and handled at the start of the next engine update. */
	public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}

	public boolean isRunOnUpdateThread() {
		return this.mRunOnUpdateThread;
	}
}
