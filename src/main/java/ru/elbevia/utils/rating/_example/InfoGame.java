/*
 * Keeps one game session's counters: current score, best score, a running total, lives and cleared
 * blocks, on a base rating class whose load runs in the constructor. onInitData reads an older
 * save file (two lines, then total and best score), then empties it; when that file is missing it
 * builds a new special code from the device's Android ID, or an empty string, plus '!' and 64
 * random characters.
 */
package ru.elbevia.utils.rating._example;

import android.content.Context;
import android.provider.Settings;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Scanner;

import ru.elbevia.utils.Util;
import ru.elbevia.utils.rating.utils.BaseRatingInfoGame;

public class InfoGame extends BaseRatingInfoGame {
	private long score = 0;
	private long bestScore = 0;
	private long sumScore = 0;
	private int lives = 3;
	private int countBlocks = 0;
	
	
	public InfoGame(Context pContext) {
		super(pContext, "savefilefortower_");
		load();
	}

	@Override
	protected void onInitData() {
		score = 0;
		bestScore = 0;
		sumScore = 0;
		Scanner fin = null;
		try {
			fin = new Scanner(mContext.openFileInput(Const.fileSave));
			mSpecialCode = fin.nextLine();
			mNickName = fin.nextLine();
			sumScore = fin.nextLong();
			bestScore = fin.nextLong();
			fin.close();
			// truncate the old save file
			PrintStream typer = new PrintStream(mContext.openFileOutput(Const.fileSave, Context.MODE_PRIVATE));
			typer.close();
		} catch (FileNotFoundException e) {
			mSpecialCode = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (mSpecialCode == null) mSpecialCode = "";
		     mSpecialCode += "!" + Util.getRandomString(64);
		} catch (IOException e) {
		}
	}

	@Override
	public void onSave(PrintStream out) {
	}

	@Override
	public void onLoad(Scanner in) {
	}
	
	@Override
	public int getGameId() {
		return 6;
	}

	/**
	 * Best and total score survive a reset.
	 */
	public void reset() {
		score = 0;
		countBlocks = 0;
		lives = 3;
	}
	
	public long getScore() {
		return score;
	}
	
	public long getBestScore() {
		return bestScore;
	}

	public int getLives() {
		return lives;
	}
	
	/**
	 * Score is clamped to 0..2000000000, so score 10 with add -15 gives 0; sumScore takes the raw
	 * add with only the upper cap.
	 */
	public void addScore(long add) {
		score += add;
		score = Math.max(score, 0);
		score = Math.min(score, 2000000000);
		sumScore = Math.min(sumScore + add, 2000000000);
		bestScore = Math.max(bestScore, score);
	}
	
	public void addLives(int add) {
		lives += add;
	}

	public void incCountBlocks() {
		countBlocks++;
	}
	
	public int getCountBlocks() {
		return countBlocks;
	}
}
