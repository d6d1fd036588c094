/*
 * Shared base for the game's Robolectric tests: before each test it starts a score server for
 * country "RU" and clears the shared GlobalVariables state, and after it waits for any score sync
 * to end before stopping the server. The helpers fall into three groups: app files and server
 * requests; navigation, which follows the intent an activity fired last into a newly built
 * activity; and game-scene input, where points in the 480x640 field are scaled to the render
 * view's pixels and the engine clock is then advanced. Tests use the helpers in screen order: a
 * named player, the main menu, a mode menu, then the game.
 */
package ru.elbevia.games.flooffeschainreaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import example.scores.ScoreServer;
import ru.elbevia.games.flooffeschainreaction.activity.BiggestModeTutorialActivity;
import ru.elbevia.games.flooffeschainreaction.activity.BiggestReactionModeActivity;
import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.activity.LongestModeTutorialActivity;
import ru.elbevia.games.flooffeschainreaction.activity.LongestReactionModeActivity;
import ru.elbevia.games.flooffeschainreaction.activity.MainMenuActivity;
import ru.elbevia.games.flooffeschainreaction.entity.AbstractBubble;
import ru.elbevia.games.flooffeschainreaction.entity.PlayerEntity;
import ru.elbevia.games.flooffeschainreaction.entity.andengine.SelectLevelText;
import ru.elbevia.games.flooffeschainreaction.service.PlayerService;
import ru.elbevia.games.flooffeschainreaction.service.ScoresService;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;

/**
 * Starts the score server stand-in for each test, clears the game's shared state, and drives the
 * screens as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Started anew for each test; tests read it, for example the name it holds for a device id.
     */
    protected ScoreServer server;
    protected Context context;

    @Before
    public void startServer() {
        server = ScoreServer.start("RU");
        context = RuntimeEnvironment.getApplication();
        // These are shared static fields; clearing player, level scores and game modes makes each
        // test start like a first launch.
        GlobalVariables.setPlayer(null);
        GlobalVariables.setLevelScores(null);
        GlobalVariables.gGameModes = null;
    }

    @After
    public void stopServer() {
        // The wait comes first, so a sync started during the test ends while the server still
        // answers.
        waitFor("the score sync to end", () -> !ScoresService.getInstance().isRunning());
        server.stop();
    }

    /** Idles the main looper until the condition holds; background threads run meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second deadline: each turn idles the main looper so posted callbacks run, tests the
        // condition, fails with the given text once past the deadline, and otherwise sleeps 20 ms
        // so background threads make progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            SystemClock.sleep(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the game's clock run, so the engine updates about 60 times a second. */
    protected static void play(double seconds) {
        // idleFor moves the looper's clock on and runs what falls due; the cast drops fractions of
        // a millisecond, so play(0.05) is 50 ms and play(0.0004) is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected String readFile(String name) throws Exception {
        StringBuilder text = new StringBuilder();
        // Each line is appended with '\n', so a file whose last line has no newline still ends
        // with one, and an empty or blank-line-free file gives "".
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput(name)))) {
            for (String line; (line = in.readLine()) != null; )
                text.append(line).append('\n');
        }
        return text.toString();
    }

    protected void writeFile(String name, String text) throws Exception {
        // MODE_PRIVATE replaces any earlier content; the text is written exactly, with no newline
        // added.
        try (PrintWriter out = new PrintWriter(context.openFileOutput(name, Context.MODE_PRIVATE))) {
            out.print(text);
        }
    }

    /** A request to the score server as another client would send it. */
    protected static String get(String url) throws Exception {
        // The response is read as UTF-8 with line endings normalised to '\n', as readFile does.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = in.readLine()) != null; )
                text.append(line).append('\n');
            return text.toString();
        }
    }

    /** The score server's level statistic of the Longest mode for this player code. */
    protected static String longestStatistic(String code) {
        try {
            // The code is URL-encoded, so "dev!Ann" travels as dev%21Ann; any failure yields "",
            // which lets waitFor keep polling instead of throwing.
            return get("http://scores.example/games/fcr/score_statistic.php?code=" + URLEncoder.encode(code, "UTF-8") + "&game_mode=0");
        } catch (Exception e) {
            return "";
        }
    }

    /** A player already registered under this name, as a former start left it. */
    protected PlayerEntity namedPlayer(String name) {
        // The device id is "dev!" and the name, for example "dev!Ann", which the sync tests query;
        // the player goes only to the file, with the saved flag left false.
        PlayerEntity player = new PlayerEntity();
        player.setDeviceId("dev!" + name);
        player.setName(name);
        new PlayerService().savePlayerInfoLocal(context, player);
        return player;
    }

    protected MainMenuActivity startMainMenu() {
        // setup() runs create, start, resume and visible in one call.
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    /** Follows the intent that the activity fired last into the activity it names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<? extends T> expected) {
        // getNextStartedActivity takes the intent off the queue; the new activity is built from
        // that same intent, so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Types the name into the open name dialog and presses Apply. */
    protected static void enterName(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The first EditText in the dialog is the name field; idling afterwards lets the toast and
        // any posted work run.
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<V>();
        // Depth first, with the root ahead of its children, so index 0 is the first match in
        // layout order.
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    // --- the game screen ---

    /** From the main menu of a named player into the menu of a mode. */
    protected Activity openModeMenu(boolean longest, String name) {
        namedPlayer(name);
        MainMenuActivity menu = startMainMenu();
        click(menu, longest ? R.id.startLongestReactionGameButton : R.id.startBiggestReactionGameButton);
        return next(menu, longest ? LongestReactionModeActivity.class : BiggestReactionModeActivity.class);
    }

    /** Start in the mode menu, past the tutorial when it opens. */
    protected GameActivity startGame(Activity modeMenu) {
        click(modeMenu, R.id.startGameButton);
        // peek leaves the intent queued, so next can take it from the mode menu or from the
        // tutorial.
        String started = shadowOf(modeMenu).peekNextStartedActivity().getComponent().getClassName();
        if (started.equals(LongestModeTutorialActivity.class.getName()) || started.equals(BiggestModeTutorialActivity.class.getName())) {
            Activity tutorial = next(modeMenu, started.equals(LongestModeTutorialActivity.class.getName())
                    ? LongestModeTutorialActivity.class : BiggestModeTutorialActivity.class);
            click(tutorial, R.id.startGameButton);
            // After the tutorial's start click, GameActivity's intent was fired by the tutorial,
            // so next must look there.
            modeMenu = tutorial;
        }
        return next(modeMenu, GameActivity.class);
    }

    protected static SelectLevelText level(GameActivity game, int index) {
        // The selector's entity at index 0 is level 1, index 1 is level 2, and so on.
        return (SelectLevelText) game.getSelectLayer().getEntity(index);
    }

    protected static int bubbles(GameActivity game) {
        // Only bubbles are counted, so other entities in the game layer do not change the total.
        int count = 0;
        for (IEntity entity : entities(game.getGameLayer()))
            if (entity instanceof AbstractBubble)
                count++;
        return count;
    }


    /** A touch at a point of the 480x640 field, sent to the render view in its own pixels. */
    protected static void touch(GameActivity game, int action, float sceneX, float sceneY) {
        View view = game.findViewById(R.id.gameRenderSurfaceView);
        long now = SystemClock.uptimeMillis();
        // Field coordinates are scaled to the view: on a 960x1280 view, 240,320 becomes 480,640.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                sceneX * view.getWidth() / 480f, sceneY * view.getHeight() / 640f, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once dispatched; the 50 ms of play lets the engine handle the
        // queued touch.
        event.recycle();
        play(0.05);
    }

    protected static void tap(GameActivity game, Text text) {
        // The press and release land at the centre of the text's rectangle, well inside
        // SelectLevelText.contains.
        float x = text.getX() + text.getWidth() / 2, y = text.getY() + text.getHeight() / 2;
        touch(game, MotionEvent.ACTION_DOWN, x, y);
        touch(game, MotionEvent.ACTION_UP, x, y);
    }

    protected static void pressMenu(Activity activity) {
        // A full press and release of the menu key, then 50 ms so the scene reacts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        play(0.05);
    }

    protected static List<IEntity> entities(ILayer layer) {
        List<IEntity> list = new ArrayList<IEntity>();
        // Copies the entities into a list, so callers can use contains and loops over them.
        for (int i = 0; i < layer.getEntityCount(); i++)
            list.add(layer.getEntity(i));
        return list;
    }

    /** The item of the open pause or result menu whose text starts so, or null. */
    protected static Text menuItem(GameActivity game, String start) {
        // With no child scene open there is no menu; otherwise every entity of its first layer is
        // taken as a Text.
        if (game.getScene().getChildScene() == null)
            return null;
        for (IEntity entity : entities(game.getScene().getChildScene().getLayer(0)))
            if (((Text) entity).getText().startsWith(start))
                return (Text) entity;
        return null;
    }
}
