package ru.elbevia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.scores.ScoreServer;
import ru.elbevia.games.flooffeschainreaction.GameTestBase;
import ru.elbevia.utils.ad.AdViewSingle;
import ru.elbevia.utils.ad.EmptyAdvertising;
import ru.elbevia.utils.ad.R;
import ru.elbevia.utils.rating._example.InfoGame;
import ru.elbevia.utils.rating.view.RatingView;
import ru.elbevia.utils.rating.widget.SButton;

/**
 * The libraries as another program uses them: the rating view, the rating info and the ad slot.
 */
public class LibrariesTest extends GameTestBase {

    private RatingView showRating(InfoGame info) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingView rating = new RatingView(activity);
        activity.setContentView(rating);
        rating.start(info);
        return rating;
    }

    private static List<String> rows(RatingView rating) {
        List<String> rows = new ArrayList<String>();
        for (TableRow row : find(rating, TableRow.class)) {
            List<TextView> texts = find(row, TextView.class);
            boolean own = texts.get(0).getCurrentTextColor() == Color.rgb(0x7B, 0xFF, 0x48);
            rows.add(texts.get(0).getText() + "|" + texts.get(1).getText() + "|" + texts.get(2).getText() + (own ? "|own" : ""));
        }
        return rows;
    }

    private static boolean shows(RatingView rating, String text) {
        for (TextView view : find(rating, TextView.class))
            if (view.isShown() && text.contentEquals(view.getText()))
                return true;
        return false;
    }

    @Test
    public void l2RatingViewLoadsAndReloadsOnTabs() throws Exception {
        get("http://scores.example/api/rating/v3/rating.php?gameid=6&scode=rival&setnickname=Rival&setscore=900&type=1&period=0&fragment=1");
        InfoGame info = new InfoGame(context);
        info.setNickName("Ann");
        info.setScore4Send(500);

        RatingView rating = showRating(info);
        waitFor("the rating", () -> rows(rating).size() == 2);
        assertEquals(List.of("1. Rival|Russia|900", "2. Ann|Russia|500|own"), rows(rating));
        assertFalse(info.isNeedSendScore());

        List<SButton> tabs = find(rating, SButton.class);
        assertEquals("Week", tabs.get(2).getText().toString());
        tabs.get(2).performClick();
        tabs.get(4).performClick();
        assertTrue(info.getParams4URL(rating.getFilter()).endsWith("&period=1&fragment=2"));
        assertTrue(rows(rating).isEmpty());
        waitFor("the reloaded rating", () -> rows(rating).size() == 2);
    }

    @Test
    public void l2EmptyRatingShowsTheEmptyMessage() {
        RatingView rating = showRating(new InfoGame(context));
        waitFor("the empty message", () -> shows(rating, "No scores yet"));
    }

    @Test
    public void l2FailedLoadShowsRetryAndKeepsTheScore() throws Exception {
        int port = server.getPort();
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        InfoGame info = new InfoGame(context);
        info.setScore4Send(70);

        RatingView rating = showRating(info);
        waitFor("the retry button", () -> shows(rating, "Retry"));
        assertTrue(info.isNeedSendScore());

        server = new ScoreServer(port, "RU");
        find(rating, Button.class).get(find(rating, Button.class).size() - 1).performClick();
        waitFor("the rating", () -> rows(rating).size() == 1);
        assertTrue(rows(rating).get(0).endsWith("|70|own"));
    }

    @Test
    public void l3RatingInfoKeepsItsDataAndStartsAfreshWhenChanged() throws Exception {
        InfoGame info = new InfoGame(context);
        String code = info.getSCode();
        assertTrue(context.getFileStreamPath("savefilefortower_").exists());
        info.setNickName("Ann");
        info.setScore4Send(100);
        info.setScore4Send(50);
        info.save();

        InfoGame again = new InfoGame(context);
        assertEquals(code, again.getSCode());
        assertEquals("Ann", again.getNickName());
        assertEquals(100, again.getScore4Send());

        byte[] data;
        try (FileInputStream in = context.openFileInput("savefilefortower_")) {
            data = in.readAllBytes();
        }
        assertFalse(new String(data, "UTF-8").contains("Ann"));
        data[3] ^= 1;
        try (FileOutputStream out = context.openFileOutput("savefilefortower_", 0)) {
            out.write(data);
        }
        InfoGame changed = new InfoGame(context);
        assertNotEquals(code, changed.getSCode());
        assertFalse(changed.isNeedSendScore());
    }

    @Test
    public void l1AdSlotShowsThePlaceholderAndOnDestroyStopsTheProvider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewSingle slot = (AdViewSingle) LayoutInflater.from(activity).inflate(R.layout.ad, null);
        assertEquals(R.id.mainAdView, slot.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof EmptyAdvertising);

        LayoutInflater.from(activity).inflate(R.layout.ad, null);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        AdViewSingle.onDestroy();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
