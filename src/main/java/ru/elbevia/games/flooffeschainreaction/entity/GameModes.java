/*
 * Game modes. getGameId returns a mode's declaration index, e.g. BIGGEST_REACTION gives 1, or -1
 * for null.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

public enum GameModes {
	LONGEST_REACTION, BIGGEST_REACTION;
	
	public static int getGameId(GameModes gameMode) {
		int result = -1;
		for(int i = 0; i < GameModes.values().length; i++) {
			if(GameModes.values()[i] == gameMode) {
				result = i; break;
			}
		}
		return result;
	}
}
