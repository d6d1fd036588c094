/*
 * Static, table-driven level catalogue indexed first by game mode, then by level number. The
 * static block fills one array per mode before any lookup can run. The two public methods turn a
 * mode into its index through GameModes.getGameId and read the matching array.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

public class LevelsList {
	/**
	 * The outer length follows the number of GameModes constants. Any mode the static block does
	 * not fill stays null and fails on lookup.
	 */
	private static LevelEntity[][] mLevels = new LevelEntity[GameModes.values().length][];

	static {
		int gameId = GameModes.getGameId(GameModes.LONGEST_REACTION);
		// Both modes get identical 18-level tables, and each entry's id equals its index. Level
		// 11, for example, holds 25 simple, 10 faster and 30 prickly bubbles, 65 in all.
		mLevels[gameId] = new LevelEntity[18];
		mLevels[gameId][0] = new LevelEntity(0, 15, 2, 0);
		mLevels[gameId][1] = new LevelEntity(1, 35, 7, 0);
		mLevels[gameId][2] = new LevelEntity(2, 45, 7, 0);
		mLevels[gameId][3] = new LevelEntity(3, 30, 12, 0);
		mLevels[gameId][4] = new LevelEntity(4, 40, 10, 0);
		mLevels[gameId][5] = new LevelEntity(5, 50, 0, 0);
		mLevels[gameId][6] = new LevelEntity(6, 0, 50, 0);
		mLevels[gameId][7] = new LevelEntity(7, 45, 7, 0);
		mLevels[gameId][8] = new LevelEntity(8, 30, 12, 5);
		mLevels[gameId][9] = new LevelEntity(9, 40, 10, 10);
		mLevels[gameId][10] = new LevelEntity(10, 35, 15, 15);
		mLevels[gameId][11] = new LevelEntity(11, 25, 10, 30);
		mLevels[gameId][12] = new LevelEntity(12, 35, 20, 10);
		mLevels[gameId][13] = new LevelEntity(13, 30, 20, 15);
		mLevels[gameId][14] = new LevelEntity(14, 10, 40, 15);
		mLevels[gameId][15] = new LevelEntity(15, 15, 40, 10);
		mLevels[gameId][16] = new LevelEntity(16, 2, 48, 10);
		mLevels[gameId][17] = new LevelEntity(17, 48, 2, 10);
		
		gameId = GameModes.getGameId(GameModes.BIGGEST_REACTION);
		mLevels[gameId] = new LevelEntity[18];
		mLevels[gameId][0] = new LevelEntity(0, 15, 2, 0);
		mLevels[gameId][1] = new LevelEntity(1, 35, 7, 0);
		mLevels[gameId][2] = new LevelEntity(2, 45, 7, 0);
		mLevels[gameId][3] = new LevelEntity(3, 30, 12, 0);
		mLevels[gameId][4] = new LevelEntity(4, 40, 10, 0);
		mLevels[gameId][5] = new LevelEntity(5, 50, 0, 0);
		mLevels[gameId][6] = new LevelEntity(6, 0, 50, 0);
		mLevels[gameId][7] = new LevelEntity(7, 45, 7, 0);
		mLevels[gameId][8] = new LevelEntity(8, 30, 12, 5);
		mLevels[gameId][9] = new LevelEntity(9, 40, 10, 10);
		mLevels[gameId][10] = new LevelEntity(10, 35, 15, 15);
		mLevels[gameId][11] = new LevelEntity(11, 25, 10, 30);
		mLevels[gameId][12] = new LevelEntity(12, 35, 20, 10);
		mLevels[gameId][13] = new LevelEntity(13, 30, 20, 15);
		mLevels[gameId][14] = new LevelEntity(14, 10, 40, 15);
		mLevels[gameId][15] = new LevelEntity(15, 15, 40, 10);
		mLevels[gameId][16] = new LevelEntity(16, 2, 48, 10);
		mLevels[gameId][17] = new LevelEntity(17, 48, 2, 10);
	}

	/**
	 * Returns 18 for either shown mode; a null mode maps to index -1 and throws.
	 */
	public static int getLevelsCount(GameModes gameMode) {
		int gameId = GameModes.getGameId(gameMode);
		return mLevels[gameId].length;
	}
	
	public static LevelEntity getLevel(GameModes gameMode, int levelId) {
		int gameId = GameModes.getGameId(gameMode);
		// There is no bounds check, so a levelId of 18 or below 0 throws
		// ArrayIndexOutOfBoundsException.
		return mLevels[gameId][levelId];
	}
}
