/*
 * Plain holder for one row of the online rating, with getters and setters and no checks; the rank
 * is an int, while name, score, country and flag code stay strings.
 */
package ru.elbevia.utils.rating.entity;

/**
 * One row of the online rating.
 */
public class ScoreEntity
{
	/**
	 * Stays 0 until setRank is called.
	 */
	private int mRank;
	private String mName;
	private String mScore;
	private String mCountry;
	private String mFlagIso;

	public int getRank()
	{
		return mRank;
	}

	public void setRank(int mRank)
	{
		this.mRank = mRank;
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String mName)
	{
		this.mName = mName;
	}

	public String getScore()
	{
		return mScore;
	}

	public void setScore(String mScore)
	{
		this.mScore = mScore;
	}

	public String getCountry()
	{
		return mCountry;
	}

	public void setCountry(String mCountry)
	{
		this.mCountry = mCountry;
	}

	public String getFlagIso()
	{
		return mFlagIso;
	}

	public void setFlagIso(String mFlagIso)
	{
		this.mFlagIso = mFlagIso;
	}
}
