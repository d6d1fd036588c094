/*
 * Mutable record that pairs a game mode and level id with two scores, yours and best. The mode
 * starts null and the numbers start at 0, and setters store values unchecked.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

public class LevelScoreEntity {
	private GameModes mGameModes;
	private int mLevelId;
	private int mYourScore;
	private int mBestScore;
	
	public GameModes getGameModes() {
		return mGameModes;
	}
	
	public void setGameModes(GameModes mGameModes) {
		this.mGameModes = mGameModes;
	}
	
	public int getLevelId() {
		return mLevelId;
	}
	
	public void setLevelId(int mLevelId) {
		this.mLevelId = mLevelId;
	}
	
	public int getYourScore() {
		return mYourScore;
	}
	
	public void setYourScore(int mYourScore) {
		this.mYourScore = mYourScore;
	}
	
	public int getBestScore() {
		return mBestScore;
	}
	
	public void setBestScore(int mBestScore) {
		this.mBestScore = mBestScore;
	}
}
