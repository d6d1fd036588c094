/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;

/** Only keeps the textures it is given; nothing is uploaded. */
public class TextureManager {
	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public void loadTextures(Texture... pTextures) {
		Collections.addAll(this.mTextures, pTextures);
	}
}
