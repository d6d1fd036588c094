/*
 * Bubble kind that passes every constructor argument to AbstractBubble unchanged. Its onBang is
 * empty, so it adds no behaviour beyond the base bubble.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;

public class BeginReactionBubble extends AbstractBubble {

	public BeginReactionBubble(float pX, float pY,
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
