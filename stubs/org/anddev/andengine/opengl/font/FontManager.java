/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;

/** Only keeps the fonts it is given; nothing is uploaded. */
public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFonts(Font... pFonts) {
		Collections.addAll(this.mFonts, pFonts);
	}
}
