/*
 * Holds the key string under which the game mode is passed as an Intent extra.
 */
package ru.elbevia.games.flooffeschainreaction.utils.constant;

public class ExtraConstants {
	
	/** Extra для Intent ... */
	public static String EXTRA_GAME_MODE = "gameMode";
}
