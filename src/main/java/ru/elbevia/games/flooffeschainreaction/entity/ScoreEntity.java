/*
 * Holds one score-table row with every field, rank and score included, as a String, so callers
 * show the values as received and do any numeric parsing or ordering themselves.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

/**
 * One row of the server's score table, kept as the text lines it came in.
 */
public class ScoreEntity {
	/**
	 * Rank is text here, unlike the rating library's row, where it is an int.
	 */
	private String mRank;
	private String mName;
	private String mFlagIso;
	private String mCountry;
	private String mScore;

	public String getRank() {
		return mRank;
	}

	public void setRank(String mRank) {
		this.mRank = mRank;
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public String getFlagIso() {
		return mFlagIso;
	}

	public void setFlagIso(String mFlagIso) {
		this.mFlagIso = mFlagIso;
	}

	public String getCountry() {
		return mCountry;
	}

	public void setCountry(String mCountry) {
		this.mCountry = mCountry;
	}

	public String getScore() {
		return mScore;
	}

	public void setScore(String mScore) {
		this.mScore = mScore;
	}
}
