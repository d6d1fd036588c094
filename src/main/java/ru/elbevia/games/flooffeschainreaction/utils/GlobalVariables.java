/*
 * Holds state shared across the whole process: the current game mode, the player, the per-level
 * score map and a shared Random. It also builds the score server's request addresses from the
 * player's device id. Nothing here is synchronized; ScoresService guards its own changes to the
 * map with its own lock.
 */
package ru.elbevia.games.flooffeschainreaction.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;

import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.LevelScoreEntity;
import ru.elbevia.games.flooffeschainreaction.entity.PlayerEntity;

public class GlobalVariables {
    public static final Random random = new Random();
    /**
     * Current game mode; the sync thread compares its own mode with this value to tell whether the
     * player has moved on.
     */
    public static GameModes gGameModes;

    /**
     * Null until setLevelScores is called, and the score methods in ScoresService do nothing while
     * it is null.
     */
    private static HashMap<Integer, LevelScoreEntity> gLevelScores;

    private final static String SERVER_PLAYER = "http://scores.example/games/fcr/index.php";
    private final static String SERVER_RESULT = "http://scores.example/games/fcr/result.php";
    private final static String SERVER_SCORE_STAT = "http://scores.example/games/fcr/score_statistic.php";
    /**
     * UTF-8 is a charset that every Java platform must support, so the encode calls below do not
     * reach their catch branches in practice.
     */
    private final static String CHARACTER_ENCODING = "UTF-8";

    public final static String playerInfoFileName = "playerInfo.txt";
    public final static String scoreFileName = "score.txt";

    private static PlayerEntity player;

    public static PlayerEntity getPlayer() {
        return player;
    }

    public static void setPlayer(PlayerEntity player) {
        GlobalVariables.player = player;
    }

    /**
     * Appends the URL-encoded device id and name as the code and name parameters when a player is
     * set; without a player the bare base address is returned. The query is appended in one
     * statement, so a failed encode also leaves the bare address.
     */
    public static String getNewPlayerUrl() {
        String res = SERVER_PLAYER;
        if(player != null) {
            try {
                res += "?code=" + URLEncoder.encode(player.getDeviceId(), CHARACTER_ENCODING) + "&name=" + URLEncoder.encode(player.getName(), CHARACTER_ENCODING);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * The query carries the device id and the numeric game mode id; with no player or no device
     * id, the base address is returned with no query.
     */
    public static String getScoresStatUri(GameModes gameMode) {
        int gameModeId = GameModes.getGameId(gameMode);
        String res = SERVER_SCORE_STAT;
        if(player != null && player.getDeviceId()!=null) {
            try {
                res += "?code=" + URLEncoder.encode(player.getDeviceId(), CHARACTER_ENCODING) + "&game_mode=" + gameModeId;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * newScoreUriParams is appended as it is, so it must already be a run of "&levelN=V" pairs; it
     * is dropped entirely when there is no device id.
     */
    public static String getNewScoreUri(GameModes gameMode, String newScoreUriParams) {
        int gameModeId = GameModes.getGameId(gameMode);
        String res = SERVER_PLAYER;
        if(player != null && player.getDeviceId()!=null) {
            try {
                res += "?code=" + URLEncoder.encode(player.getDeviceId(), CHARACTER_ENCODING) + "&game_mode=" + gameModeId + newScoreUriParams;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Without a device id the code parameter is "-". With one, the encoded id is used, and top
     * adds a top=100 parameter.
     */
    public static String getResultTableUri(boolean top, GameModes gameMode) {
        int gameModeId = GameModes.getGameId(gameMode);
        String res = SERVER_RESULT + "?code=-&game_mode="+gameModeId;
        if(player != null && player.getDeviceId()!=null) {
            String code = player.getDeviceId();
            try {
                res = SERVER_RESULT + "?code=" + URLEncoder.encode(code, CHARACTER_ENCODING) + "&game_mode="+gameModeId;
                if (top)
                    res += "&top=100";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Returns the live map rather than a copy; callers change it in place.
     */
    public static HashMap<Integer, LevelScoreEntity> getLevelScores() {
        return gLevelScores;
    }

    public static void setLevelScores(HashMap<Integer, LevelScoreEntity> gLevelScores) {
        GlobalVariables.gLevelScores = gLevelScores;
    }
}
