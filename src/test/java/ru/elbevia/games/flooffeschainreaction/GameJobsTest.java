/*
 * Drives each job a player starts from the main menu, end to end: first launch and naming, the
 * mode menu with its tutorial and score tables, the level selector, a played level, the pause and
 * result menus, and score sync with the server. Every test builds on GameTestBase helpers, which
 * start each screen from the intent the previous one fired, tap the game scene in field
 * coordinates and let the engine clock run. Many tests begin with openModeMenu, which first saves
 * a named player to the file. Server state is set up with plain requests before the app opens, so
 * the sync meets another client's scores.
 */
package ru.elbevia.games.flooffeschainreaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.elbevia.games.flooffeschainreaction.activity.BiggestModeTutorialActivity;
import ru.elbevia.games.flooffeschainreaction.activity.BiggestReactionModeActivity;
import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.activity.LongestModeTutorialActivity;
import ru.elbevia.games.flooffeschainreaction.activity.LongestReactionModeActivity;
import ru.elbevia.games.flooffeschainreaction.activity.MainMenuActivity;
import ru.elbevia.games.flooffeschainreaction.activity.TableScoresActivity;
import ru.elbevia.games.flooffeschainreaction.entity.AbstractBubble;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.PlayerEntity;
import ru.elbevia.games.flooffeschainreaction.entity.andengine.SelectLevelText;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.constant.ExtraConstants;
import ru.elbevia.utils.ad.AdViewSingle;
import ru.elbevia.utils.ad.EmptyAdvertising;

/**
 * Each game job from the launcher, as a player goes through it.
 */
public class GameJobsTest extends GameTestBase {

    @Test
    public void firstStartMakesAndRegistersThePlayer() throws Exception {
        // create() alone runs onCreate, so the alpha animation on the four buttons is checked
        // before the activity is started or resumed.
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).create();
        for (int id : new int[] {R.id.startLongestReactionGameButton, R.id.startBiggestReactionGameButton, R.id.changeName, R.id.exitButton})
            assertTrue(controller.get().findViewById(id).getAnimation() instanceof AlphaAnimation);
        // Once the menu is started and resumed, the test expects a player to be made, written and
        // sent to the server; the file's last line becoming "saved" marks the end.
        controller.start().resume().visible();
        waitFor("the player to be saved", () -> {
            try {
                return readFile("playerInfo.txt").endsWith("saved\n");
            } catch (Exception e) {
                return false;
            }
        });
        // playerInfo.txt has three lines, device id, name and the saved marker; the id contains
        // "!" as generateDeviceId builds it, and a new player is "noname" both in the file and on
        // the server.
        String[] lines = readFile("playerInfo.txt").split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0].contains("!"));
        assertEquals("noname", lines[1]);
        assertEquals("noname", server.nameOf(lines[0]));

        // A later start takes the saved player from the file.
        GlobalVariables.setPlayer(null);
        // With the shared player cleared, the new main menu has to read it back from the file, so
        // its device id must equal the one written on first start.
        startMainMenu();
        assertEquals(lines[0], GlobalVariables.getPlayer().getDeviceId());
    }

    @Test
    public void changeNameSavesItInTheFileAndOnTheServer() throws Exception {
        // The player is written to the file as "Old" so the name dialog opens prefilled with it.
        PlayerEntity player = namedPlayer("Old");
        MainMenuActivity menu = startMainMenu();

        click(menu, R.id.changeName);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Old", find(dialog.getWindow().getDecorView(), EditText.class).get(0).getText().toString());
        enterName("Bob");

        // Success is shown at once and the file's second line changes synchronously.
        assertEquals(menu.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals("Bob", readFile("playerInfo.txt").split("\n")[1]);
        // The server's copy of the name is polled, since it changes only after a background
        // request.
        waitFor("the name on the server", () -> "Bob".equals(server.nameOf(player.getDeviceId())));
    }

    @Test
    public void nonamePlayerNamesHimselfBeforeTheMode() {
        MainMenuActivity menu = startMainMenu();
        // The player is still "noname" here, which is why the first mode button opens the name
        // dialog instead of a screen.
        waitFor("the player to be saved", () -> GlobalVariables.getPlayer().isSaved());

        click(menu, R.id.startLongestReactionGameButton);
        // No activity is started while the name is "noname"; after a name is entered the Longest
        // mode menu follows.
        assertNull(shadowOf(menu).getNextStartedActivity());
        enterName("Ann");
        next(menu, LongestReactionModeActivity.class);

        click(menu, R.id.startBiggestReactionGameButton);
        // Once named, the other mode button opens its menu at once and the last dialog is no
        // longer showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        next(menu, BiggestReactionModeActivity.class);
    }

    @Test
    public void modeMenuOpensTutorialGameAndTables() throws Exception {
        // Enters the Longest mode menu as "Ann" with no scores file, so the start button goes
        // through the tutorial.
        Activity modeMenu = openModeMenu(true, "Ann");

        click(modeMenu, R.id.startGameButton);
        LongestModeTutorialActivity tutorial = next(modeMenu, LongestModeTutorialActivity.class);
        assertEquals(tutorial.getString(R.string.longestTutorial),
                ((TextView) tutorial.findViewById(R.id.gameModeTutorial)).getText().toString());
        // The tutorial's start button launches GameActivity with the LONGEST_REACTION extra and
        // finishes the tutorial.
        click(tutorial, R.id.startGameButton);
        Intent game = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(GameModes.LONGEST_REACTION, game.getSerializableExtra(ExtraConstants.EXTRA_GAME_MODE));
        assertTrue(tutorial.isFinishing());

        // The file was cut in the second level: the first stays.
        writeFile("scores0", "0\n1500\n1500\n1\n20\n");
        // With a level score loaded, the start button now leads straight to GameActivity, skipping
        // the tutorial.
        modeMenu = openModeMenu(true, "Ann");
        click(modeMenu, R.id.startGameButton);
        assertEquals(GameActivity.class.getName(), shadowOf(modeMenu).getNextStartedActivity().getComponent().getClassName());

        // Each getBooleanExtra default is the opposite of the value expected, so a missing "top"
        // extra fails the check; the own-score table also gets the game mode.
        click(modeMenu, R.id.top100Button);
        Intent table = shadowOf(modeMenu).getNextStartedActivity();
        assertEquals(TableScoresActivity.class.getName(), table.getComponent().getClassName());
        assertTrue(table.getBooleanExtra("top", false));
        click(modeMenu, R.id.yourScoreButton);
        table = shadowOf(modeMenu).getNextStartedActivity();
        assertFalse(table.getBooleanExtra("top", true));
        assertEquals(GameModes.LONGEST_REACTION, table.getSerializableExtra(ExtraConstants.EXTRA_GAME_MODE));

        // Back finishes the mode menu.
        click(modeMenu, R.id.backButton);
        assertTrue(modeMenu.isFinishing());
    }

    @Test
    public void selectorOpensTheLevelAfterTheLastScoredOne() throws Exception {
        // Three lines make one level: id 0, own score 10, best score 50.
        writeFile("scores0", "0\n10\n50\n");
        GameActivity game = startGame(openModeMenu(true, "Ann"));

        // The selector has 18 entries, one a level; the second level is open as one past the last
        // scored level, the third is blocked.
        assertEquals(18, game.getSelectLayer().getEntityCount());
        assertEquals("Level 1\nYour 10\nBest 50", level(game, 0).getText());
        assertFalse(level(game, 1).isBlocked());
        assertTrue(level(game, 2).isBlocked());

        // Tapping a blocked level changes nothing: all 18 entries stay and the game layer gets no
        // bubbles.
        tap(game, level(game, 2));
        assertEquals(18, game.getSelectLayer().getEntityCount());
        assertEquals(0, bubbles(game));

        // An open level clears the selector and fills the game layer, here with 35 + 7 bubbles.
        tap(game, level(game, 1));
        assertEquals(0, game.getSelectLayer().getEntityCount());
        assertEquals(35 + 7, bubbles(game));
    }

    /** Plays level 1 until the chain dies out and gives the new record that the result menu shows. */
    private int playLevelOne(GameActivity game) {
        // Seeding the shared random fixes the bubble layout, so the chain and its score repeat on
        // each run.
        GlobalVariables.random.setSeed(7);
        tap(game, level(game, 0));
        assertEquals(15 + 2, bubbles(game));
        // A press at 240,320, the centre of the 480x640 field, starts the reaction; it is running
        // after one second and has died out 60 seconds later.
        touch(game, MotionEvent.ACTION_DOWN, 240, 320);
        play(1);
        assertTrue(game.isReactionBegin());
        play(60);
        assertFalse(game.isReactionBegin());
        // The result item reads "New record " and the number, for example "New record 3120", which
        // gives 3120.
        String record = menuItem(game, "New record ").getText();
        return Integer.parseInt(record.substring("New record ".length()));
    }

    @Test
    public void longestScoresTheChainsTimeAndOpensTheNextLevel() throws Exception {
        // Longest mode with no scores0 file, so level 1 has no earlier score.
        GameActivity game = startGame(openModeMenu(true, "Ann"));

        int score = playLevelOne(game);
        // The starting bubble alone lives three seconds, at 1000 a second.
        assertTrue("score " + score, score >= 2900);
        // scores0 then holds only level 0 with the new score as both own and best, and the result
        // menu offers no Continue.
        assertEquals("0\n" + score + "\n" + score + "\n", readFile("scores0"));
        assertNull(menuItem(game, "Continue"));

        // Select level from the result menu shows the selector again, where level 2 is now open.
        tap(game, menuItem(game, "Select level"));
        assertFalse(level(game, 1).isBlocked());
    }

    @Test
    public void biggestScoresTheBubblesCaught() throws Exception {
        // Biggest mode, whose scores go to scores1 instead of scores0.
        GameActivity game = startGame(openModeMenu(false, "Ann"));

        int score = playLevelOne(game);
        // Bubbles that joined the chain are gone; those left never joined.
        assertEquals(17 - bubbles(game), score);
        assertTrue(score > 0);
        assertEquals("0\n" + score + "\n" + score + "\n", readFile("scores1"));
    }

    @Test
    public void menuPausesAndLeadsOn() {
        GameActivity game = startGame(openModeMenu(true, "Ann"));
        // The first entity of the game layer is a bubble whose position shows whether the scene
        // moves.
        tap(game, level(game, 0));
        AbstractBubble bubble = (AbstractBubble) game.getGameLayer().getEntity(0);

        // The first menu press opens the pause menu; a full second of play leaves the bubble where
        // it was.
        pressMenu(game);
        assertNotNull(menuItem(game, "Continue"));
        float x = bubble.getX(), y = bubble.getY();
        play(1);
        assertTrue(x == bubble.getX() && y == bubble.getY());

        // A second press closes the pause menu and the bubble moves again.
        pressMenu(game);
        assertNull(menuItem(game, "Continue"));
        play(0.5);
        assertFalse(x == bubble.getX() && y == bubble.getY());

        // The Continue item resumes the same way as pressing the key again.
        pressMenu(game);
        tap(game, menuItem(game, "Continue"));
        x = bubble.getX();
        y = bubble.getY();
        play(0.5);
        assertFalse(x == bubble.getX() && y == bubble.getY());

        // Restart closes the menu and lays out the level anew: the old bubble is gone and 17 new
        // ones are placed.
        pressMenu(game);
        tap(game, menuItem(game, "Restart"));
        assertNull(game.getScene().getChildScene());
        assertFalse(entities(game.getGameLayer()).contains(bubble));
        assertEquals(17, bubbles(game));

        // Select level from the pause menu brings back all 18 entries and empties the game layer.
        pressMenu(game);
        tap(game, menuItem(game, "Select level"));
        assertEquals(18, game.getSelectLayer().getEntityCount());
        assertEquals(0, bubbles(game));

        // Main menu from the pause menu finishes GameActivity.
        tap(game, level(game, 0));
        pressMenu(game);
        tap(game, menuItem(game, "Main menu"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void syncTakesTheBestScoresAndSendsOwnOnes() throws Exception {
        get("http://scores.example/games/fcr/index.php?code=rival&name=Rival");
        get("http://scores.example/games/fcr/index.php?code=rival&game_mode=0&level0=5000");
        // The requests above register "Rival" with 5000 on Longest level 0, while this device
        // holds 1234 for the same level.
        writeFile("scores0", "0\n1234\n1234\n");

        Activity modeMenu = openModeMenu(true, "Ann");
        // Sync brings the server's 5000 in as the local best, and the server's statistic for
        // dev!Ann then reads level 0, own 1234, best 5000.
        waitFor("the server's best score", () -> GlobalVariables.getLevelScores().get(0).getBestScore() == 5000);
        waitFor("the upload", () -> longestStatistic("dev!Ann").equals("0\n1234\n5000\n"));

        GameActivity game = startGame(modeMenu);
        // The selector shows the own score next to the server's best.
        assertEquals("Level 1\nYour 1234\nBest 5000", level(game, 0).getText());
    }

    @Test
    public void tableShowsTheServersRanking() throws Exception {
        get("http://scores.example/games/fcr/index.php?code=rival&name=Rival");
        get("http://scores.example/games/fcr/index.php?code=rival&game_mode=0&level0=5000&level1=3000");
        get("http://scores.example/games/fcr/index.php?code=zed&name=Zed");
        get("http://scores.example/games/fcr/index.php?code=zed&game_mode=0&level0=100");
        // Rival's levels sum to 5000 + 3000 = 8000, Zed has 100 and Ann 2000 once uploaded, so the
        // expected order is Rival, Ann, Zed.
        writeFile("scores0", "0\n2000\n2000\n");
        Activity modeMenu = openModeMenu(true, "Ann");
        // Ann's score is awaited on the server first, so her row is in the table.
        waitFor("the own score on the server", () -> longestStatistic("dev!Ann").startsWith("0\n2000\n"));

        click(modeMenu, R.id.top100Button);
        TableScoresActivity table = next(modeMenu, TableScoresActivity.class);
        // The table is filled after a server answer, so the test polls until a TableLayout exists.
        waitFor("the table", () -> !find(table.findViewById(android.R.id.content), TableLayout.class).isEmpty());

        List<TableRow> rows = find(table.findViewById(android.R.id.content), TableRow.class);
        assertEquals(3, rows.size());
        // Each row is rank and name, country, then total score; Russia comes from the server
        // started with "RU".
        String[] expected = {"1. Rival|Russia|8000", "2. Ann|Russia|2000", "3. Zed|Russia|100"};
        for (int i = 0; i < 3; i++) {
            List<TextView> texts = find(rows.get(i), TextView.class);
            assertEquals(expected[i], texts.get(0).getText() + "|" + texts.get(1).getText() + "|" + texts.get(2).getText());
            // Only the own row, index 1 for Ann, has the text colour rgb(123, 255, 72); every row
            // must show a flag image.
            assertEquals(i == 1 ? Color.rgb(123, 255, 72) : Color.WHITE, texts.get(0).getCurrentTextColor());
            assertNotNull(find(rows.get(i), ImageView.class).get(0).getDrawable());
        }
        AdViewSingle ad = find(table.findViewById(android.R.id.content), AdViewSingle.class).get(0);
        // The placeholder is still the first child of the ad slot, so no provider loaded an ad.
        assertTrue(ad.getChildAt(0) instanceof EmptyAdvertising);
    }

    @Test
    public void exitClosesTheMainMenu() {
        // The exit button finishes the main menu.
        MainMenuActivity menu = startMainMenu();
        click(menu, R.id.exitButton);
        assertTrue(menu.isFinishing());
    }
}
