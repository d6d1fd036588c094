/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** A one-layer scene laid out in the camera's size. */
public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}
}
