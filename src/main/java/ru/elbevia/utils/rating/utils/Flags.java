package ru.elbevia.utils.rating.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.elbevia.utils.rating.R;

/**
 * Country flags cut from the drawable "flags": a sheet of equal cells, one a country in the order
 * of Locale.getISOCountries(), CELLS_IN_ROW cells a row.
 */
public class Flags
{
	public static final int CELLS_IN_ROW = 16;

	private static final List<String> sCountries = Arrays.asList(Locale.getISOCountries());
	private static Bitmap sSheet = null;

	/**
	 * Decodes the sheet once; later calls do nothing.
	 */
	public static synchronized void loadFlags(Context pContext)
	{
		if (sSheet == null)
			sSheet = BitmapFactory.decodeResource(pContext.getResources(), R.drawable.flags);
	}

	/**
	 * @return the flag of the country with this ISO code, null for a null or unknown code or
	 * before loadFlags.
	 */
	public static synchronized Bitmap getFlag(String pIso)
	{
		if (pIso == null || sSheet == null)
			return null;
		// Surrounding spaces and case are ignored: " ru" finds "RU". Locale.ENGLISH keeps "i"
		// upper-casing to "I" whatever the device locale.
		int index = sCountries.indexOf(pIso.trim().toUpperCase(Locale.ENGLISH));
		if (index < 0)
			return null;
		// Rows are rounded up. With 249 codes at 16 a row there are 16 rows, and the last row
		// holds 9 cells.
		int rows = (sCountries.size() + CELLS_IN_ROW - 1) / CELLS_IN_ROW;
		// Integer division: any width left over after 16 equal cells is never cut.
		int width = sSheet.getWidth() / CELLS_IN_ROW;
		int height = sSheet.getHeight() / rows;
		return Bitmap.createBitmap(sSheet, (index % CELLS_IN_ROW) * width, (index / CELLS_IN_ROW) * height, width, height);
	}
}
