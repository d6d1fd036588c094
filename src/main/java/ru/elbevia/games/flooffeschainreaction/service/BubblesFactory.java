/*
 * Creates moving bubbles for the game. createBubble takes the texture for the bubble type from the
 * activity's resource loader and places the bubble at a random point inside the camera area. It
 * then gives the bubble a unit direction toward a random target, multiplied by speedCoeff. A
 * single shared instance is reached through getInstance.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.entity.AbstractBubble;
import ru.elbevia.games.flooffeschainreaction.entity.BubbleType;
import ru.elbevia.games.flooffeschainreaction.entity.SimpleBubble;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.constant.Constants;

public class BubblesFactory {

	private static BubblesFactory ourInstance = new BubblesFactory();

	public static BubblesFactory getInstance() {
		return ourInstance;
	}

	private BubblesFactory() {
	}

	public AbstractBubble createBubble(BubbleType type, float scale, float score, float speedCoeff, GameActivity gameActivity)
	{
		TiledTextureRegion bubbleTextureRegion;
		switch (type)
		{
			case BEGIN_REACTION:
				bubbleTextureRegion = gameActivity.getResourceLoader().getPurpleBubbleTexture();
				break;
			case SIMPLE:
				bubbleTextureRegion = gameActivity.getResourceLoader().getGreenBubbleTexture();
				break;
			case FASTER:
				bubbleTextureRegion = gameActivity.getResourceLoader().getBlueBubbleTexture();
				break;
			case PRICKLY:
				bubbleTextureRegion = gameActivity.getResourceLoader().getRedBubbleTexture();
				break;
			default:
				// Any other type gets no texture, so the caller receives null instead of a bubble.
				return null;
		}
		double bubbleWidth = bubbleTextureRegion.getWidth(), bubbleHeight = bubbleTextureRegion.getHeight();
		// Roughly the scaled bubble's radius: at width 100 and scale 0.2 it is
		// 100*0.8*0.2/2-1 = 7.
		double radius = ((bubbleWidth * 0.8 * scale) / 2) - 1;

		// Keeps the centre at least radius away from each edge; nextInt throws if the camera
		// width - 2*radius drops to zero or below.
		double x = GlobalVariables.random.nextInt((int)(Constants.CAMERA_WIDTH - radius * 2)) + radius;
		double y = GlobalVariables.random.nextInt((int)(Constants.CAMERA_HEIGHT - radius * 2)) + radius;

		// x and y were picked as the centre; subtracting half the unscaled texture size turns them
		// into the corner position that is passed to SimpleBubble.
		x -= bubbleWidth / 2;
		y -= bubbleHeight / 2;

		// pick a random target point distinct from the start and move towards it
		float velocityX = GlobalVariables.random.nextInt(Constants.CAMERA_WIDTH), velocityY = GlobalVariables.random.nextInt(Constants.CAMERA_HEIGHT);
		// Redraws the target while it lies within EPS of the start on both axes, so length below
		// is never zero and the division cannot blow up.
		while (Math.abs(x - velocityX) < Constants.EPS && Math.abs(y - velocityY) < Constants.EPS)
		{
			velocityX = GlobalVariables.random.nextInt(Constants.CAMERA_WIDTH);
			velocityY = GlobalVariables.random.nextInt(Constants.CAMERA_HEIGHT);
		}
		// Normalises the offset to the target: start (100,100) and target (400,500) give offset
		// (300,400), length 500 and direction (0.6,0.8).
		double length = Math.sqrt((x - velocityX) * (x - velocityX) + (y - velocityY) * (y - velocityY));
		velocityX = (float)(velocityX - x);
		velocityY = (float)(velocityY - y);
		velocityX = (float)(velocityX / length);
		velocityY = (float)(velocityY / length);

		// Because the direction has length 1, speedCoeff becomes the magnitude of the bubble's
		// velocity.
		AbstractBubble bubble = new SimpleBubble((float)x, (float)y, bubbleTextureRegion, velocityX * speedCoeff, velocityY * speedCoeff, score, gameActivity, type);
		bubble.setScale(scale);
		return bubble;
	}

	public static float getScore(BubbleType type)
	{
		// Returns 100 whatever type is passed.
		return 100;
	}
}
