/*
 * Runs on every engine frame of the game screen. While a reaction is running in LONGEST_REACTION
 * mode, it adds score in proportion to the time that has passed. It also shows a frames-per-second
 * reading that refreshes about once a second.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import org.anddev.andengine.engine.handler.IUpdateHandler;

import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.utils.constant.Constants;

public class UpdateHandler implements IUpdateHandler {
    private GameActivity gameActivity;

    private float workTime = 0.0f;
    private float frames = 0;

    public UpdateHandler(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if(gameActivity.isReactionBegin() && gameActivity.getGameMode() == GameModes.LONGEST_REACTION) {
            // A 0.016 s frame adds 0.016 times the time factor, so the score grows with elapsed
            // time regardless of the frame rate.
            gameActivity.addScore(Constants.SCORE_TIME_FACTOR*pSecondsElapsed);
        }
        this.frames++;
        this.workTime += pSecondsElapsed;
        // For example, 61 frames over 1.01 s shows about 60.4, and then both counters restart.
        if(this.workTime > 1.0f) {
            gameActivity.getFpsText().setText("FPS : " + (this.frames / this.workTime));
            this.workTime = 0;
            this.frames = 0;
        }
    }

    @Override
    public void reset() {

    }
}
