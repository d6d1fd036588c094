/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** A text that can be changed; a longer text is cut to the maximum length. */
public class ChangeableText extends Text {
	private final int mMaxLength;

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxLength) {
		super(pX, pY, pFont, cut(pText, pMaxLength));
		this.mMaxLength = pMaxLength;
	}

	public void setText(String pText) {
		this.updateText(cut(pText, this.mMaxLength));
	}

	private static String cut(String pText, int pMaxLength) {
		if (pText.length() > pMaxLength) {
			return pText.substring(0, pMaxLength);
		}
		return pText;
	}
}
