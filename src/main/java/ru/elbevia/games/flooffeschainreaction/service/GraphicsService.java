/*
 * Fills a scene layer with entities, using the scene, layer and resource loader given at
 * construction. clearLayer empties the layer and unregisters its touch areas.
 * generateLevelSelector lays out one tappable text per level in a grid and locks levels based on
 * saved scores. generateGame adds bubbles in the counts the chosen level asks for. Both generate
 * methods only add entities, so calling clearLayer first keeps old and new content from mixing.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.entity.AbstractBubble;
import ru.elbevia.games.flooffeschainreaction.entity.BubbleType;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.LevelEntity;
import ru.elbevia.games.flooffeschainreaction.entity.LevelScoreEntity;
import ru.elbevia.games.flooffeschainreaction.entity.LevelsList;
import ru.elbevia.games.flooffeschainreaction.entity.andengine.SelectLevelText;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.ResourcesLoader;
import ru.elbevia.games.flooffeschainreaction.utils.constant.Constants;

public class GraphicsService {

	private Scene mScene;
	private ILayer mLayer;
	private ResourcesLoader mResourcesLoader;

	public GraphicsService(Scene scene, ILayer layer, ResourcesLoader resourcesLoader) {
		this.mScene = scene;
		this.mLayer = layer;
		this.mResourcesLoader = resourcesLoader;
	}

	public void clearLayer() {
		// Walks from the last index down so that removing entity i never shifts the indices still
		// to be visited.
		for (int i = mLayer.getEntityCount() - 1; i >= 0; i--) {
			// Touch areas are unregistered before removal so the scene stops sending touches to
			// entities that are no longer shown.
			if (mLayer.getEntity(i) instanceof Scene.ITouchArea)
				mScene.unregisterTouchArea((Scene.ITouchArea) mLayer.getEntity(i));
			mLayer.removeEntity(i);
		}
	}

	public void generateLevelSelector(GameModes gameMode, float cameraWidth, float rowsMargin, Context context) {
		int gameId = GameModes.getGameId(gameMode);

		// Each level occupies a cell 160 units wide, and its text is centred inside it.
		float elementWidth = 160;
		float x = 0, y = 0;

		int levelsCount = LevelsList.getLevelsCount(gameMode);

		// Ends as the highest level index with a positive own score, or -1 if no level has one.
		int lastPlayedLevelId = -1;
		for (int i = 0; i < levelsCount; i++) {
			if (GlobalVariables.getLevelScores().containsKey(i))
				if (GlobalVariables.getLevelScores().get(i).getYourScore() > 0)
					lastPlayedLevelId = i;
		}

		for (int i = 0; i < levelsCount; i++) {

			int yourScore = 0, bestScore = 0;
			// Levels without a saved entry show 0 for both scores.
			if (GlobalVariables.getLevelScores().containsKey(i)) {
				LevelScoreEntity levelScoreEntity = GlobalVariables.getLevelScores().get(i);
				yourScore = levelScoreEntity.getYourScore();
				bestScore = levelScoreEntity.getBestScore();
			}

			boolean blocked = false;
			// Opens every level up to one past the last played. If levels 0 and 2 were played,
			// levels 0 to 3 are open and 4 onward are blocked. With nothing played, only level 0
			// is open.
			if (i > lastPlayedLevelId + 1)
				blocked = true;

			Font textFont = mResourcesLoader.getSelectLevelActiveTextFont();
			if (blocked)
				textFont = mResourcesLoader.getSelectLevelBlockedTextFont();

			SelectLevelText text = new SelectLevelText(0, 0, textFont, context.getResources().getString(R.string.selectLevelLevel) + " " + (i + 1) +
					"\n" +context.getResources().getString(R.string.selectLevelYourScore) + " " +
					yourScore +
					"\n" + context.getResources().getString(R.string.selectLevelBestScore) + " " +
					bestScore,
					HorizontalAlign.CENTER);
			text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			text.setLevelId(i);
			text.setBlocked(blocked);

			// Wraps to a new row when the next cell would cross the camera width. With width 480,
			// cells start at 0, 160 and 320, and the fourth goes to x 0 on the next row. The row
			// height comes from the current text plus rowsMargin.
			if (x + elementWidth > cameraWidth) {
				x = 0;
				y += text.getHeight() + rowsMargin;
			}

			// Text wider than the cell gets no negative padding and starts at the cell's left
			// edge.
			float startPadding = Math.max((elementWidth - text.getWidth()) / 2, 0);
			text.setPosition(x + startPadding, y);
			x += elementWidth;

			mLayer.addEntity(text);
			// Registering the text as a touch area makes it tappable and lets clearLayer find and
			// unregister it later.
			mScene.registerTouchArea(text);
		}
	}

	public void generateGame(GameModes gameMode, int levelId, GameActivity gameActivity) {
		LevelEntity currentLevel = LevelsList.getLevel(gameMode, levelId);

		// Each bubble type is created with the initial scale, score 100 and that type's speed. No
		// BEGIN_REACTION bubbles are created here.
		for (int i = 0; i < currentLevel.getSimpleBubbleCount(); i++) {
			AbstractBubble newBubble = BubblesFactory.getInstance().createBubble(BubbleType.SIMPLE, Constants.INITIAL_BUBBLE_SCALE, 100, BubbleType.getSpeed(BubbleType.SIMPLE), gameActivity);
			// Source-alpha blending lets the transparent parts of the bubble texture show what
			// lies behind it.
			newBubble.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			mLayer.addEntity(newBubble);
		}

		for (int i = 0; i < currentLevel.getFasterBubbleCount(); i++) {
			AbstractBubble newBubble = BubblesFactory.getInstance().createBubble(BubbleType.FASTER, Constants.INITIAL_BUBBLE_SCALE, 100, BubbleType.getSpeed(BubbleType.FASTER), gameActivity);
			newBubble.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			mLayer.addEntity(newBubble);
		}

		for (int i = 0; i < currentLevel.getPricklyBubbleCount(); i++) {
			AbstractBubble newBubble = BubblesFactory.getInstance().createBubble(BubbleType.PRICKLY, Constants.INITIAL_BUBBLE_SCALE, 100, BubbleType.getSpeed(BubbleType.PRICKLY), gameActivity);
			newBubble.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			mLayer.addEntity(newBubble);
		}

	}

}
