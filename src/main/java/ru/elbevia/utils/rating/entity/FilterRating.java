/*
 * Holds the rating query settings (period, type, fragment, country code) and runs every registered
 * Runnable right after init or any setter, so listeners can reload the rating when the filter
 * changes. Values are stored as given, without checking them against the constants.
 */
package ru.elbevia.utils.rating.entity;

import java.util.ArrayList;

public class FilterRating
{
	public static final int PERIOD_ALL   = 0;
	public static final int PERIOD_WEEK  = 1;
	public static final int PERIOD_MONTH = 2;

	public static final int TYPE_ALL         = 1;
	public static final int TYPE_ONE_PLAYER  = 2;
	public static final int TYPE_ONE_COUNTRY = 3;

	public static final int FRAGMENT_TOP100        = 1;
	public static final int FRAGMENT_AROUND_PLAYER = 2;

	/**
	 * Listeners run in the order they were added, and a Runnable added twice runs twice.
	 */
	private ArrayList<Runnable> listeners = new ArrayList<Runnable>();

	private int mPeriod = PERIOD_ALL;
	private int mType = TYPE_ALL;
	private int mFragment = FRAGMENT_TOP100;
	private String mCountryIso = "";

	public void addListener(Runnable pRunnable)
	{
		listeners.add(pRunnable);
	}

	/**
	 * Sets all four values, then notifies once instead of four times through the setters.
	 */
	public void init(int pType, int pPeriod, int pFragment, String pCountryIso)
	{
		mType = pType;
		mPeriod = pPeriod;
		mFragment = pFragment;
		mCountryIso = pCountryIso;
		wasChanged();
	}

	/**
	 * Listeners run on the caller's thread, and an exception from one stops the rest and reaches
	 * the caller.
	 */
	private void wasChanged()
	{
		for (Runnable listener : listeners)
			listener.run();
	}

	public String getCountryIso()
	{
		return mCountryIso;
	}

	public void setCountryIso(String mCountryIso)
	{
		this.mCountryIso = mCountryIso;
		wasChanged();
	}

	public int getPeriod()
	{
		return mPeriod;
	}

	public void setPeriod(int mPeriod)
	{
		this.mPeriod = mPeriod;
		wasChanged();
	}

	public int getType()
	{
		return mType;
	}

	public void setType(int mType)
	{
		this.mType = mType;
		wasChanged();
	}

	public int getFragment()
	{
		return mFragment;
	}

	public void setFragment(int mFragment)
	{
		this.mFragment = mFragment;
		wasChanged();
	}
}
