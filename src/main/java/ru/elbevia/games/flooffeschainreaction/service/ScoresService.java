/*
 * Keeps per-level scores for one game mode in the shared map held by GlobalVariables. It loads
 * that map from a private app file, saves it back, raises scores when a game ends, and syncs with
 * a score server on a background thread. loadScoresLocal has to run first because it installs the
 * shared map; until some map is set, newScore and saveScoresLocal do nothing. newScore and the
 * sync thread both change the map under this singleton's lock, and the running flag makes a sync
 * that overlaps another return at once.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.LevelScoreEntity;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.constant.SystemConstants;

public class ScoresService {
    /**
     * Set while a server sync thread runs, so a second thread returns at once.
     */
    private volatile boolean running;

    /**
     * Created eagerly when the class loads, so every getInstance call returns this one object,
     * whose monitor is the lock shared by newScore and the sync thread.
     */
    private static ScoresService ourInstance = new ScoresService();

    public static ScoresService getInstance() {
        return ourInstance;
    }

    private ScoresService() {
    }

    /**
     * Reads the file as repeated groups of three lines: level id, your score, best score. Anything
     * read before a missing file, read error or bad number is kept. The new map is installed even
     * when it is empty, so the map left by a previous mode is always replaced.
     */
    public void loadScoresLocal(GameModes gameMode, Context context) {
        int gameId = GameModes.getGameId(gameMode);
        HashMap<Integer, LevelScoreEntity> levelScoreEntityHashMap = new HashMap<Integer, LevelScoreEntity>();
        // The file name is the score file prefix followed by the mode's game id; for game id 2 it
        // is the prefix plus "2".
        String fileName = SystemConstants.SCORE_FILE_NAME + gameId;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));
            String levelIdS = in.readLine();
            while (levelIdS != null) {
                // A non-numeric or missing line ends the reading; the levels read before it stay.
                Integer levelId = Integer.valueOf(levelIdS);
                LevelScoreEntity levelScoreEntity = new LevelScoreEntity();
                levelScoreEntity.setGameModes(gameMode);
                levelScoreEntity.setLevelId(levelId);
                // If the file ends partway through a group, readLine returns null and parseInt
                // throws NumberFormatException, which is swallowed below, so that partial level is
                // never put in the map.
                levelScoreEntity.setYourScore(Integer.parseInt(in.readLine()));
                levelScoreEntity.setBestScore(Integer.parseInt(in.readLine()));
                // In BIGGEST_REACTION mode a stored your score above 100 is set to 0 on load,
                // while the best score stays as read.
                if (gameMode == GameModes.BIGGEST_REACTION && levelScoreEntity.getYourScore() > 100) {
                    levelScoreEntity.setYourScore(0);
                }
                // A level id that appears twice keeps its later group, which matters because saves
                // append to the file.
                levelScoreEntityHashMap.put(levelId, levelScoreEntity);
                levelIdS = in.readLine();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        GlobalVariables.setLevelScores(levelScoreEntityHashMap);
    }

    /**
     * Writes each entry of this mode as the three-line groups loadScoresLocal reads. The file is
     * opened in append mode, so each save adds a full set of groups after the old ones, and on the
     * next load the latest group for each level wins. It does nothing if no map is set, and a file
     * error is swallowed.
     */
    public void saveScoresLocal(GameModes gameMode, Context context) {
        int gameId = GameModes.getGameId(gameMode);
        HashMap<Integer, LevelScoreEntity> levelScoreEntityHashMap = GlobalVariables.getLevelScores();
        if (levelScoreEntityHashMap != null) {
            String fileName = SystemConstants.SCORE_FILE_NAME + gameId;
            PrintWriter out = null;
            try {
                out = new PrintWriter(context.openFileOutput(fileName, Context.MODE_APPEND));
                for (Integer levelId : levelScoreEntityHashMap.keySet()) {
                    LevelScoreEntity levelScoreEntity = levelScoreEntityHashMap.get(levelId);
                    // Entries that belong to another mode are skipped so they are not written into
                    // this mode's file.
                    if (levelScoreEntity.getGameModes() == gameMode) {
                        out.println(levelScoreEntity.getLevelId());
                        out.println(levelScoreEntity.getYourScore());
                        out.println(levelScoreEntity.getBestScore());
                    }
                }
            } catch (FileNotFoundException e) {
            } finally {
                if (out != null)
                    out.close();
            }
        }
    }

    /**
     * Records a finished game's score. A level missing from the map first gets an entry for this
     * mode with your score 0. The entry changes only if it belongs to this mode and the new score
     * beats your score: with your 30 and best 80, a new 50 gives 50 and 80, and a new 90 gives 90
     * and 90. Only then is the file saved and true returned; a lower or equal score, an entry of
     * another mode, or no map returns false.
     */
    public synchronized boolean newScore(GameModes gameMode, int levelId, int newScore, Context context) {
        boolean res = false;
        HashMap<Integer, LevelScoreEntity> levelScoreEntityHashMap = GlobalVariables.getLevelScores();
        if (levelScoreEntityHashMap != null) {
            if (!levelScoreEntityHashMap.containsKey(levelId)) {
                LevelScoreEntity levelScoreEntity = new LevelScoreEntity();
                levelScoreEntity.setGameModes(gameMode);
                levelScoreEntity.setLevelId(levelId);
                levelScoreEntity.setYourScore(0);
                levelScoreEntityHashMap.put(levelId, levelScoreEntity);
            }
            LevelScoreEntity levelScoreEntity = levelScoreEntityHashMap.get(levelId);
            if (levelScoreEntity.getGameModes() == gameMode && levelScoreEntity.getYourScore() < newScore) {
                if (levelScoreEntity.getBestScore() < newScore)
                    levelScoreEntity.setBestScore(newScore);
                levelScoreEntity.setYourScore(newScore);
                saveScoresLocal(gameMode, context);
                res = true;
            }
        }
        return res;
    }

    /**
     * Starts a new thread on each call and returns at once; the thread itself drops out if another
     * sync is still running.
     */
    public void loadScoresServer(GameModes gameModes, Context context) {
        ScoresLoaderThread scoresLoaderThread = new ScoresLoaderThread(context, gameModes);
        scoresLoaderThread.start();
    }

    /**
     * Downloads the server's scores for one mode, copies the server's best scores into the shared
     * map, and sends back each level whose local your score the server lacks or holds differently.
     */
    private class ScoresLoaderThread extends Thread {
        private GameModes gameMode;
        private Context context;

        public ScoresLoaderThread(Context context, GameModes gameMode) {
            this.context = context;
            this.gameMode = gameMode;
        }

        @Override
        public void run() {
            // Checking and setting the flag in one locked step stops two threads from both seeing
            // it false.
            synchronized (ScoresService.this) {
                if (running)
                    return;
                running = true;
            }
            HashSet<Integer> loaded = new HashSet<Integer>();
            // One client serves both requests, and it is closed at both exits below.
            AndroidHttpClient httpClient = AndroidHttpClient.newInstance("bbb");
            HttpUriRequest request;
            String uri = GlobalVariables.getScoresStatUri(gameMode);
            request = new HttpGet(uri);
            try {
                HttpResponse response = httpClient.execute(request);
                BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                // If the player switched mode while the request was in flight, the shared map now
                // holds another mode's levels, so the thread stops without touching it.
                if (gameMode != GlobalVariables.gGameModes) {
                    running = false;
                    httpClient.close();
                    return;
                }
                HashMap<Integer, LevelScoreEntity> scores = GlobalVariables.getLevelScores();
                String newScoreUriParams = "";
                int bestScore = 0;
                int yourScore = 0;
                String levelIdS;
                // The response has the same three-line groups as the local file. A bad score line
                // counts as 0, but a bad level id throws and ends the whole sync through the outer
                // catch, with nothing sent.
                while ((levelIdS = in.readLine()) != null) {
                    String yourScoreS = in.readLine();
                    String bestScoreS = in.readLine();
                    final Integer levelId = Integer.valueOf(levelIdS);
                    // These ids let the later loop find local levels the server did not return.
                    loaded.add(levelId);
                    yourScore = 0;
                    bestScore = 0;
                    try {
                        yourScore = Integer.parseInt(yourScoreS);
                    } catch (NumberFormatException e) {
                    }
                    try {
                        bestScore = Integer.parseInt(bestScoreS);
                    } catch (NumberFormatException e) {
                    }

                    // The map is shared with newScore, so it is changed under the same lock.
                    synchronized (ScoresService.this) {
                        // A level new to this device is taken from the server as it is, so its
                        // values match and it queues no parameter.
                        if (!scores.containsKey(levelId)) {
                            LevelScoreEntity levelScoreEntity = new LevelScoreEntity();
                            levelScoreEntity.setLevelId(levelId);
                            levelScoreEntity.setYourScore(yourScore);
                            levelScoreEntity.setBestScore(bestScore);
                            levelScoreEntity.setGameModes(gameMode);
                            scores.put(levelId, levelScoreEntity);
                        }

                        if (scores.get(levelId).getGameModes() != gameMode)
                            continue;
                        // The server's best score always replaces the local one here, even when it
                        // is lower.
                        scores.get(levelId).setBestScore(bestScore);
                        // For example, with a local your score of 50 and a server group of "3",
                        // "40", "90", the best score becomes 90 and "&level3=50" is queued, so the
                        // server receives the local value.
                        if (scores.get(levelId).getYourScore() != yourScore) {
                            newScoreUriParams += "&level" + levelId + "=" + scores.get(levelId).getYourScore();
                        }
                    }
                }
                synchronized (ScoresService.this) {
                    // Local levels of this mode that were missing from the response are queued
                    // with their your score as well.
                    for (Integer levelId : scores.keySet()) {
                        if (!loaded.contains(levelId) && scores.get(levelId).getGameModes() == gameMode) {
                            newScoreUriParams += "&level" + levelId + "=" + scores.get(levelId).getYourScore();
                        }
                    }
                }
                // The second request is sent only when there is something to report, and its
                // response is not read.
                if (!"".equals(newScoreUriParams)) {
                    request = new HttpGet(GlobalVariables.getNewScoreUri(gameMode, newScoreUriParams));
                    response = httpClient.execute(request);
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success or after a caught exception, which frees the flag for the next
            // sync.
            running = false;
            httpClient.close();
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Setting the flag from outside decides whether the next sync thread runs or returns at once.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }
}
