/*
 * Bubble kind that forwards every constructor argument to AbstractBubble unchanged. Its onBang is
 * empty, so movement, bouncing and collision all come from the base class.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;

public class SimpleBubble extends AbstractBubble {
	public SimpleBubble(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion, float velocityX,
			float velocityY, float score, GameActivity parentActivity,
			BubbleType type) {
		super(pX, pY, pTiledTextureRegion, velocityX, velocityY, score, parentActivity,
				type);
	}

	@Override
	public void onBang() {
	}
}
