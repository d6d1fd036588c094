/*
 * Receives either the parsed score list or an error signal when a rating load finishes.
 */
package ru.elbevia.utils.rating.loader;

import java.util.List;

import ru.elbevia.utils.rating.entity.ScoreEntity;

public interface ILoadingCompleteListener
{
	public void onSuccessful(List<ScoreEntity> listPlayers);
	public void onError();
}
