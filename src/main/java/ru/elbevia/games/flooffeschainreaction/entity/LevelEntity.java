/*
 * Holds one level's id and three bubble counts, one each for the simple, faster and prickly kinds.
 * The constructor and setters store values without any checks.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

public class LevelEntity {
	/**
	 * In every table built by LevelsList, this id equals the entry's index in its mode's array.
	 */
	private int mLevelId;
	private int mSimpleBubbleCount;
	private int mFasterBubbleCount;
	private int mPricklyBubbleCount;
	
	/**
	 * Leaves the id and all three counts at 0.
	 */
	public LevelEntity() {
	}
	
	public LevelEntity(int levelId,
			int simpleBubbleCount,
			int fasterBubbleCount,
			int pricklyBubbleCount) {
		
		mLevelId = levelId;
		mSimpleBubbleCount = simpleBubbleCount;
		mFasterBubbleCount = fasterBubbleCount;
		mPricklyBubbleCount = pricklyBubbleCount;
	}	

	public int getLevelId() {
		return mLevelId;
	}

	public void setLevelId(int mLevelId) {
		this.mLevelId = mLevelId;
	}

	public int getSimpleBubbleCount() {
		return mSimpleBubbleCount;
	}

	public void setSimpleBubbleCount(int mSimpleBubbleCount) {
		this.mSimpleBubbleCount = mSimpleBubbleCount;
	}

	public int getFasterBubbleCount() {
		return mFasterBubbleCount;
	}

	public void setFasterBubbleCount(int mFasterBubbleCount) {
		this.mFasterBubbleCount = mFasterBubbleCount;
	}

	public int getPricklyBubbleCount() {
		return mPricklyBubbleCount;
	}

	public void setPricklyBubbleCount(int mPricklyBubbleCount) {
		this.mPricklyBubbleCount = mPricklyBubbleCount;
	}
}
