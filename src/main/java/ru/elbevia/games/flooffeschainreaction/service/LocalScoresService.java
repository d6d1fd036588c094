/*
 * loadLevelsScore returns a new, empty map from integer keys to level scores, built without
 * reading any stored data.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import java.util.HashMap;

import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.LevelScoreEntity;

public class LocalScoresService {

	private GameModes mGameModes;

	public LocalScoresService(GameModes gameModes)
	{
		this.mGameModes = gameModes;
	}

	public HashMap<Integer, LevelScoreEntity> loadLevelsScore()
	{
		HashMap<Integer, LevelScoreEntity> levelScores = new HashMap<Integer, LevelScoreEntity>();

		return levelScores;
	}


}
