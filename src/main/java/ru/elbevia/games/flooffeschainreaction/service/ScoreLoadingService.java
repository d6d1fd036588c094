/*
 * Fetches a leaderboard over HTTP and parses it into score entries, after waiting for
 * ScoresService to stop running. The response is read as five-line records: rank, name, flag ISO
 * code, country and score. If the request or the reading fails, the list holds whatever was parsed
 * before the error, possibly nothing.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import android.net.http.AndroidHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import ru.elbevia.games.flooffeschainreaction.entity.ScoreEntity;

public class ScoreLoadingService {

	public List<ScoreEntity> loadFromServer(String requestUrl) {
		List<ScoreEntity> scoresList = new ArrayList<ScoreEntity>();

		int attempts = 0;
		int waitSleepTime = 100;
		int maxWaitSleepTime = 5000;
		// Polls every 100 ms and stops after 50 attempts (5000 ms) or on interrupt. The request is
		// sent either way, even if ScoresService is still running.
		while (ScoresService.getInstance().isRunning()) {
			attempts ++;
			try {
				Thread.sleep(waitSleepTime);
			} catch (InterruptedException e) {
				break;
			}
			if (attempts * waitSleepTime >= maxWaitSleepTime)
				break;
		}

		String userAgent = "aera";

		AndroidHttpClient androidHttpClient = AndroidHttpClient.newInstance(userAgent);

		HttpUriRequest httpUriRequest = new HttpGet(requestUrl);
		try {
			HttpResponse response = androidHttpClient.execute(httpUriRequest);
			BufferedReader buffReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			String rank = buffReader.readLine();
			// Each non-null rank line starts a new record; if the stream ends partway through, the
			// remaining fields are set to null.
			while (rank != null) {
				ScoreEntity scoreEntity = new ScoreEntity();
				scoreEntity.setRank(rank);
				scoreEntity.setName(buffReader.readLine());
				scoreEntity.setFlagIso(buffReader.readLine());
				scoreEntity.setCountry(buffReader.readLine());
				scoreEntity.setScore(buffReader.readLine());
				scoresList.add(scoreEntity);
				rank = buffReader.readLine();
			}

			buffReader.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {} finally {
			// The client is closed in finally, so it is released on both success and failure.
			androidHttpClient.close();
		}

		return scoresList;
	}

}
