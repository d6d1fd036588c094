package ru.elbevia.games.flooffeschainreaction.utils.constant;

public class EffectsConstants {
	
	
	/**
	 * Measured in milliseconds, so consecutive effects are spaced at least 0.15 s apart.
	 */
	public static final int BETWEEN_SHOWS_DURATION = 150; //сколько времени нужно прождать перед показом нового эффекта (мс)
	
}
