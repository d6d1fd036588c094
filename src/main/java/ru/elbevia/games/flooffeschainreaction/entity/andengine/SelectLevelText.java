package ru.elbevia.games.flooffeschainreaction.entity.andengine;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * One cell of the level selector: the text of a level that the scene can take touches on. Blocked
 * levels are shown but not started.
 */
public class SelectLevelText extends Text implements Scene.ITouchArea {
	/**
	 * The level that the selector starts on a touch. A blocked one still takes the touch but
	 * starts nothing.
	 */
	private int levelId;
	private boolean blocked;

	public SelectLevelText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
		levelId = 0;
		blocked = false;
	}

	/**
	 * The point is taken in scene coordinates; the edges of the text's rectangle count as inside.
	 */
	@Override
	public boolean contains(float pX, float pY) {
		// The rectangle is built from position and size alone, so a tap at the middle of the text
		// always falls inside it.
		return pX >= getX() && pX <= getX() + getWidth()
				&& pY >= getY() && pY <= getY() + getHeight();
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public boolean isBlocked() {
		return blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}
}
