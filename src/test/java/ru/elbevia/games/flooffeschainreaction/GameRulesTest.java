/*
 * Checks the rules the game's jobs rest on: which levels open from the scores file, edge bouncing
 * and prickly bubbles, when a score is a new record, nickname length, which own scores the sync
 * uploads, and how a scores file is read back. Some tests drive ScoresService directly against the
 * files instead of through the screens.
 */
package ru.elbevia.games.flooffeschainreaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.activity.MainMenuActivity;
import ru.elbevia.games.flooffeschainreaction.entity.AbstractBubble;
import ru.elbevia.games.flooffeschainreaction.entity.BubbleType;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.LevelScoreEntity;
import ru.elbevia.games.flooffeschainreaction.service.ScoresService;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;

/**
 * The rules that the game's jobs rest on.
 */
public class GameRulesTest extends GameTestBase {

    @Test
    public void levelOpensOnlyUpToOnePastTheLastLevelWithAnOwnScore() throws Exception {
        // Level 4 has an own score with 2 and 3 unplayed; level 7 has only a best score.
        writeFile("scores0", "0\n10\n10\n3\n20\n20\n6\n0\n100\n");
        // Entries are for level ids 0, 3 and 6; id 3 is the highest with an own score above 0, so
        // ids 0 to 4 open and id 5 on is blocked, which is the i > 4 check.
        GameActivity game = startGame(openModeMenu(true, "Ann"));

        for (int i = 0; i < 18; i++)
            assertEquals("level " + (i + 1), i > 4, level(game, i).isBlocked());
        // The own score of 0 is still shown as "Your 0".
        assertEquals("Level 7\nYour 0\nBest 100", level(game, 6).getText());
    }

    @Test
    public void bubblesBounceOffTheEdgesAndAPricklyOneEndsTheBubbleItHits() throws Exception {
        // Eight entries, ids 0 to 7, each with own and best 1, so id 8 opens; seed 3 fixes its
        // layout.
        writeFile("scores0", "0\n1\n1\n1\n1\n1\n2\n1\n1\n3\n1\n1\n4\n1\n1\n5\n1\n1\n6\n1\n1\n7\n1\n1\n");
        GameActivity game = startGame(openModeMenu(true, "Ann"));
        GlobalVariables.random.setSeed(3);
        tap(game, level(game, 8));
        List<AbstractBubble> bubbles = new ArrayList<AbstractBubble>();
        for (IEntity entity : entities(game.getGameLayer()))
            bubbles.add((AbstractBubble) entity);

        // Centres past the left and the right edge, by more than the radius, moving outwards.
        bubbles.get(0).setPosition(-60, 300);
        bubbles.get(0).setVelocity(-60, 0);
        bubbles.get(1).setPosition(410, 300);
        bubbles.get(1).setVelocity(60, 0);
        // Half a second later both centres have moved back inwards, so each velocity must have
        // turned round at its edge.
        play(0.5);
        assertTrue(bubbles.get(0).getX() > -60);
        assertTrue(bubbles.get(1).getX() < 410);

        // The press adds the starting bubble as the last entity of the game layer; the last bubble
        // placed by the level is expected to be prickly.
        touch(game, MotionEvent.ACTION_DOWN, 240, 320);
        AbstractBubble start = (AbstractBubble) game.getGameLayer().getEntity(game.getGameLayer().getEntityCount() - 1);
        assertEquals(BubbleType.BEGIN_REACTION, start.getType());
        AbstractBubble prickly = bubbles.get(bubbles.size() - 1);
        assertEquals(BubbleType.PRICKLY, prickly.getType());
        // Putting the prickly bubble on the start bubble ends the start bubble within 0.05 s and
        // removes it, while the prickly one keeps moving.
        prickly.setPosition(start.getX(), start.getY());
        play(0.05);
        assertTrue(start.isDead());
        assertFalse(entities(game.getGameLayer()).contains(start));
        assertFalse(prickly.isStopped());
    }

    @Test
    public void newRecordOnlyWhenTheOwnScoreIsBeaten() throws Exception {
        // Level id 2 with own 500 and best 800.
        writeFile("scores0", "2\n500\n800\n");
        ScoresService scores = ScoresService.getInstance();
        scores.loadScoresLocal(GameModes.LONGEST_REACTION, context);
        LevelScoreEntity level = GlobalVariables.getLevelScores().get(2);

        // Equalling the own score is no record, and the file is left as it was.
        assertFalse(scores.newScore(GameModes.LONGEST_REACTION, 2, 500, context));
        assertEquals("2\n500\n800\n", readFile("scores0"));

        // 600 beats own 500 and is a record, yet best stays 800; 900 then lifts the best as well.
        assertTrue(scores.newScore(GameModes.LONGEST_REACTION, 2, 600, context));
        assertEquals(600, level.getYourScore());
        assertEquals(800, level.getBestScore());
        assertTrue(scores.newScore(GameModes.LONGEST_REACTION, 2, 900, context));
        assertEquals(900, level.getBestScore());

        // A first score of a level is a record; the scores of the other mode are not touched.
        assertTrue(scores.newScore(GameModes.LONGEST_REACTION, 5, 1, context));
        // The Longest level 2 still holds own 900 after the Biggest-mode 5000.
        assertFalse(scores.newScore(GameModes.BIGGEST_REACTION, 2, 5000, context));
        assertEquals(900, level.getYourScore());
    }

    @Test
    public void nicknameMustHaveOneToTenCharactersAfterTrimming() throws Exception {
        // The file starts with the name "Old", which every invalid attempt must leave unchanged.
        namedPlayer("Old");
        MainMenuActivity menu = startMainMenu();
        String invalid = menu.getString(R.string.invalidNickname);

        // "   " trims to nothing and "abcdefghijk" has 11 characters; each gives the
        // invalid-nickname toast.
        for (String name : new String[] {"   ", "abcdefghijk"}) {
            click(menu, R.id.changeName);
            enterName(name);
            assertEquals(invalid, ShadowToast.getTextOfLatestToast());
            assertEquals("Old", readFile("playerInfo.txt").split("\n")[1]);
        }

        click(menu, R.id.changeName);
        // Ten characters remain after trimming, so the name is accepted and saved without its
        // spaces.
        enterName("  abcdefghij ");
        assertEquals(menu.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals("abcdefghij", readFile("playerInfo.txt").split("\n")[1]);
    }

    @Test
    public void syncSendsTheOwnScoresThatTheServerLacksOrHoldsDifferently() throws Exception {
        get("http://scores.example/games/fcr/index.php?code=dev%21Ann&game_mode=0&level0=40&level1=10&level2=9");
        // The server already holds for dev!Ann, sent URL-encoded as dev%21Ann, levels 0:40, 1:10
        // and 2:9; the device has 0:40, 1:25 and 3:7.
        writeFile("scores0", "0\n40\n40\n1\n25\n25\n3\n7\n7\n");

        openModeMenu(true, "Ann");
        // Level 0 is the same and stays, level 1 differs and becomes 25, level 2 exists only on
        // the server and stays 9, and the missing level 3 is added with 7.
        waitFor("the upload", () -> longestStatistic("dev!Ann").equals("0\n40\n40\n1\n25\n25\n2\n9\n9\n3\n7\n7\n"));
        // A level that only the server knows comes in with the server's scores.
        waitFor("the server's level", () -> GlobalVariables.getLevelScores().containsKey(2));
        // The level known only to the server enters the local map with own score 9.
        assertEquals(9, GlobalVariables.getLevelScores().get(2).getYourScore());
    }

    @Test
    public void scoresFileIsReadBackWithTheLastEntryOfALevel() throws Exception {
        // No scores0 exists yet; level 0 gets 100 and then 300, both appended to the file.
        ScoresService scores = ScoresService.getInstance();
        scores.loadScoresLocal(GameModes.LONGEST_REACTION, context);
        scores.newScore(GameModes.LONGEST_REACTION, 0, 100, context);
        scores.newScore(GameModes.LONGEST_REACTION, 0, 300, context);

        // Clearing the map forces the reload to rebuild it from the file, where the later entry of
        // level 0 must win.
        GlobalVariables.setLevelScores(new HashMap<Integer, LevelScoreEntity>());
        scores.loadScoresLocal(GameModes.LONGEST_REACTION, context);
        assertEquals(300, GlobalVariables.getLevelScores().get(0).getYourScore());

        // In the Biggest mode an own score over 100 can't be right and is reset.
        writeFile("scores1", "0\n150\n150\n1\n100\n100\n");
        // Level 0's own 150 is reset to 0 with best 150 kept, while level 1's own 100 stays, so
        // 100 itself is allowed.
        scores.loadScoresLocal(GameModes.BIGGEST_REACTION, context);
        assertEquals(0, GlobalVariables.getLevelScores().get(0).getYourScore());
        assertEquals(150, GlobalVariables.getLevelScores().get(0).getBestScore());
        assertEquals(100, GlobalVariables.getLevelScores().get(1).getYourScore());
    }
}
