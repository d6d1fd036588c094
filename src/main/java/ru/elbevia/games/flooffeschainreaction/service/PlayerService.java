/*
 * Keeps the local player record and registers it with the server. loadPlayerInfo sets the global
 * player from the private file, which holds device id, name and an optional third line meaning
 * saved. If there is no file, it creates a new record, writes it and sets it globally. A
 * background AddPlayerInfo thread is started for a new record or one not yet saved. That thread
 * sends a GET and, on success, appends the line that loadPlayerInfoLocal later reads as the saved
 * flag.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.entity.PlayerEntity;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;

public class PlayerService {

	public class AddPlayerInfo implements Runnable {

		private PlayerEntity playerInfo;
		private Context context;

		public AddPlayerInfo(Context context, PlayerEntity playerInfo) {
			this.context = context;
			this.playerInfo = playerInfo;
		}

		@Override
		public void run() {
			String userAgent = "bbb";

			AndroidHttpClient androidHttpClient = AndroidHttpClient.newInstance(userAgent);

			HttpUriRequest httpUriRequest = new HttpGet(GlobalVariables.getNewPlayerUrl());
			try {
				// The response is not inspected; any request that returns without an exception
				// counts as success.
				androidHttpClient.execute(httpUriRequest);
				// MODE_APPEND adds the marker after the device id and name written by
				// savePlayerInfoLocal. If the request fails, the file and the flag stay unchanged,
				// so the next loadPlayerInfo tries again.
				PrintWriter printWriter = new PrintWriter(context.openFileOutput(GlobalVariables.playerInfoFileName, Context.MODE_APPEND));
				printWriter.println("saved");
				printWriter.close();
				playerInfo.setSaved(true);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after success or failure because every exception is caught above.
			androidHttpClient.close();
		}

	}

	public class ChangePlayerInfo implements Runnable {

		private PlayerEntity playerInfo;
		private Context context;

		public ChangePlayerInfo(Context context, PlayerEntity playerInfo) {
			this.context = context;
			this.playerInfo = playerInfo;
		}

		@Override
		public void run() {
			String userAgent = "bbb";

			AndroidHttpClient androidHttpClient = AndroidHttpClient.newInstance(userAgent);

			// Sends the same GET to the new-player URL as AddPlayerInfo and marks the record saved
			// in the same way.
			HttpUriRequest httpUriRequest = new HttpGet(GlobalVariables.getNewPlayerUrl());
			try {
				androidHttpClient.execute(httpUriRequest);
				PrintWriter printWriter = new PrintWriter(context.openFileOutput(GlobalVariables.playerInfoFileName, Context.MODE_APPEND));
				printWriter.println("saved");
				printWriter.close();
				playerInfo.setSaved(true);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			androidHttpClient.close();
		}

	}

	public PlayerEntity loadPlayerInfoLocal(Context context) {
		BufferedReader buffReader = null;

		PlayerEntity playerInfo = null;

		try {
			// A missing file throws FileNotFoundException, which leaves playerInfo null and tells
			// loadPlayerInfo to create a new player.
			buffReader = new BufferedReader(new InputStreamReader(context.openFileInput(GlobalVariables.playerInfoFileName)));

			playerInfo = new PlayerEntity();
			playerInfo.setDeviceId(buffReader.readLine());
			playerInfo.setName(buffReader.readLine());
			// Any third line counts as saved, whatever its text. Missing lines leave the device id
			// or name null.
			playerInfo.setSaved(buffReader.readLine() != null);

		} catch (FileNotFoundException e) {

		} catch (IOException e) {
		} finally {
			try {
				if (buffReader != null) buffReader.close();
			} catch (IOException e) {}
		}

		return playerInfo;
	}

	public void savePlayerInfoLocal(Context context, PlayerEntity playerInfo) {
		if (context == null || playerInfo == null)
			return;
		PrintWriter printWriter = null;
		try {
			// MODE_PRIVATE replaces the file, dropping any saved marker, so the record reads as
			// unsaved until the server call appends it again.
			printWriter = new PrintWriter(context.openFileOutput(GlobalVariables.playerInfoFileName, Context.MODE_PRIVATE));
			printWriter.println(playerInfo.getDeviceId());
			printWriter.println(playerInfo.getName());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (printWriter != null) printWriter.close();
		}
	}

	public void addPlayerInfoOnServer(Context context) {
		PlayerEntity playerEntity = GlobalVariables.getPlayer();

		if (playerEntity != null) {
			// The thread is not joined, so this returns before the request finishes.
			Thread newPlayerThread = new Thread(new AddPlayerInfo(context, playerEntity));
			newPlayerThread.start();
		}
	}

	public void changePlayerInfoOnServer(Context context, PlayerEntity playerInfo) {
		if (playerInfo != null) {
			Thread newPlayerThread = new Thread(new ChangePlayerInfo(context, playerInfo));
			newPlayerThread.start();
		}
	}

	public boolean loadPlayerInfo(Context context) {
		if (GlobalVariables.getPlayer() == null) {
			PlayerEntity playerInfo = loadPlayerInfoLocal(context);
			if (playerInfo == null)
			{
				playerInfo = new PlayerEntity();
				playerInfo.setDeviceId(GlobalFunctions.generateDeviceId(context));
				playerInfo.setName(context.getResources().getString(R.string.noname));
				savePlayerInfoLocal(context, playerInfo);
				// The player must be set globally before addPlayerInfoOnServer, which reads it
				// from there.
				GlobalVariables.setPlayer(playerInfo);
				addPlayerInfoOnServer(context);
			}
			else {
				// A stored player is set globally; one not yet saved is registered again.
				GlobalVariables.setPlayer(playerInfo);
				if (!playerInfo.isSaved()) {
					addPlayerInfoOnServer(context);
				}
			}
		}
		// Returns true on every path.
		return true;
	}

}
