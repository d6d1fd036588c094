/*
 * Drives the rating view, the rating info, the scrambled file streams and the ad slot through
 * their public calls, with scores served by the base class's server. The rating tests load, reload
 * on a tab, show the empty message, retry after a failed load and keep a stale failure from
 * showing Retry. The remaining tests check the saved player data and the ad placeholder.
 */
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.scores.ScoreServer;
import ru.elbevia.games.flooffeschainreaction.GameTestBase;
import ru.elbevia.utils.ad.AdViewSingle;
import ru.elbevia.utils.ad.EmptyAdvertising;
import ru.elbevia.utils.ad.R;
import ru.elbevia.utils.io.SFileInputStream;
import ru.elbevia.utils.io.SPrintStream;
import ru.elbevia.utils.rating._example.InfoGame;
import ru.elbevia.utils.rating.view.RatingView;
import ru.elbevia.utils.rating.widget.SButton;

/**
 * The libraries as another program uses them: the rating view, the rating info and the ad slot.
 */
public class LibrariesTest extends GameTestBase {

    /**
     * Gives the view a bare activity as its host, then start begins the load, so callers must wait
     * for the rows.
     */
    private RatingView showRating(InfoGame info) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingView rating = new RatingView(activity);
        activity.setContentView(rating);
        rating.start(info);
        return rating;
    }

    /**
     * Joins each table row's first three texts with "|", as in "2. Ann|Russia|500|own", and adds
     * "own" when the first text has the colour the view gives the player's own row.
     */
    private static List<String> rows(RatingView rating) {
        List<String> rows = new ArrayList<String>();
        for (TableRow row : find(rating, TableRow.class)) {
            List<TextView> texts = find(row, TextView.class);
            boolean own = texts.get(0).getCurrentTextColor() == Color.rgb(0x7B, 0xFF, 0x48);
            rows.add(texts.get(0).getText() + "|" + texts.get(1).getText() + "|" + texts.get(2).getText() + (own ? "|own" : ""));
        }
        return rows;
    }

    /**
     * isShown needs the view and every ancestor to be visible, and contentEquals compares the text
     * whatever CharSequence the view holds.
     */
    private static boolean shows(RatingView rating, String text) {
        for (TextView view : find(rating, TextView.class))
            if (view.isShown() && text.contentEquals(view.getText()))
                return true;
        return false;
    }

    @Test
    public void ratingViewLoadsAndReloadsOnTabs() throws Exception {
        get("http://scores.example/api/rating/v3/rating.php?gameid=6&scode=rival&setnickname=Rival&setscore=900&type=1&period=0&fragment=1");
        InfoGame info = new InfoGame(context);
        info.setNickName("Ann");
        info.setScore4Send(500);

        RatingView rating = showRating(info);
        // The load answers later, so the test polls until both rows appear.
        waitFor("the rating", () -> rows(rating).size() == 2);
        // 900 outranks 500, so Ann is second. Her row is the only one marked own, and the country
        // name comes from the server's country code.
        assertEquals(List.of("1. Rival|Russia|900", "2. Ann|Russia|500|own"), rows(rating));
        // A load that sent the score clears the need to send it again.
        assertFalse(info.isNeedSendScore());

        List<SButton> tabs = find(rating, SButton.class);
        assertEquals("Week", tabs.get(2).getText().toString());
        tabs.get(2).performClick();
        // Tab 2 sets the week period and tab 4 the rows around the player, as the URL parameters
        // checked next show.
        tabs.get(4).performClick();
        assertTrue(info.getParams4URL(rating.getFilter()).endsWith("&period=1&fragment=2"));
        // A tab change clears the table at once, before the reload answers.
        assertTrue(rows(rating).isEmpty());
        waitFor("the reloaded rating", () -> rows(rating).size() == 2);
    }

    @Test
    public void emptyRatingShowsTheEmptyMessage() {
        RatingView rating = showRating(new InfoGame(context));
        waitFor("the empty message", () -> shows(rating, "No scores yet"));
    }

    @Test
    public void failedLoadShowsRetryAndKeepsTheScore() throws Exception {
        int port = server.getPort();
        // stop() clears the proxy properties, so they are set again to the dead port and the load
        // fails to connect.
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        InfoGame info = new InfoGame(context);
        info.setScore4Send(70);

        RatingView rating = showRating(info);
        waitFor("the retry button", () -> shows(rating, "Retry"));
        // The failed load leaves the score of 70 pending.
        assertTrue(info.isNeedSendScore());

        // A new server on the same port answers the retry, since the proxy still points there.
        server = new ScoreServer(port, "RU");
        // The test takes the last button in the view to be Retry.
        find(rating, Button.class).get(find(rating, Button.class).size() - 1).performClick();
        waitFor("the rating", () -> rows(rating).size() == 1);
        // The retry sends the pending 70, which is the only score in the rating, so it comes back
        // as the single row, marked own.
        assertTrue(rows(rating).get(0).endsWith("|70|own"));
    }

    @Test
    public void anAbortedLoadShowsNoRetryOverTheNewerOne() throws Exception {
        // A server that takes the requests and never answers, so each load stays in flight.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Each accept gives up after 10 seconds, so the test fails instead of hanging.
            silent.setSoTimeout(10000);
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            RatingView rating = showRating(new InfoGame(context));
            try (Socket first = silent.accept()) {
                // A tab pressed while the first load is in flight starts a newer one and aborts it.
                find(rating, SButton.class).get(2).performClick();
                // A second connection shows that the tab started a newer load.
                try (Socket second = silent.accept()) {
                    first.setSoTimeout(10000);
                    try {
                        while (first.getInputStream().read() != -1);
                    } catch (IOException reset) {
                    }
                    // The aborted load has failed by now, while the newer one waits.
                    Thread.sleep(300);
                    // Runs whatever the failed load posted to the main looper, so a Retry it
                    // showed would be visible now.
                    shadowOf(Looper.getMainLooper()).idle();
                    assertFalse(shows(rating, "Retry"));
                }
            }
        }
    }

    @Test
    public void ratingInfoKeepsItsDataAndStartsAfreshWhenChanged() throws Exception {
        InfoGame info = new InfoGame(context);
        String code = info.getSCode();
        // Creating the info already writes its save file.
        assertTrue(context.getFileStreamPath("savefilefortower_").exists());
        info.setNickName("Ann");
        info.setScore4Send(100);
        // The lower 50 doesn't replace 100; the reload below still has 100.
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
        // The saved bytes don't hold the nickname as plain text.
        assertFalse(new String(data, "UTF-8").contains("Ann"));
        // Flipping one bit of byte 3 spoils the file, so the next info starts with a new code and
        // no pending score.
        data[3] ^= 1;
        try (FileOutputStream out = context.openFileOutput("savefilefortower_", 0)) {
            out.write(data);
        }
        InfoGame changed = new InfoGame(context);
        assertNotEquals(code, changed.getSCode());
        assertFalse(changed.isNeedSendScore());

        // Read in pieces that don't match the 17-byte blocks, the file gives back all its data.
        File file = context.getFileStreamPath("blocks");
        // The text is 36 bytes: two full 17-byte blocks and a last block of 2.
        String text = "Ann\n0123456789abcdef!0123456789abcde";
        try (SPrintStream out = new SPrintStream(file)) {
            out.print(text);
        }
        // Neither 20 nor 24 is a multiple of 17, so reads cross block edges and the last read is
        // short.
        for (int size : new int[] {20, 24}) {
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (SFileInputStream in = new SFileInputStream(file)) {
                byte[] piece = new byte[size];
                // Only the n bytes each read returned are kept, since a read may fill less than
                // the piece.
                for (int n; (n = in.read(piece, 0, size)) != -1; )
                    read.write(piece, 0, n);
            }
            assertEquals(text, read.toString("UTF-8"));
        }
    }

    @Test
    public void adSlotShowsThePlaceholderAndOnDestroyStopsTheProvider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewSingle slot = (AdViewSingle) LayoutInflater.from(activity).inflate(R.layout.ad, null);
        assertEquals(R.id.mainAdView, slot.getId());
        // Running the posted tasks lets the ad answer arrive, leaving the empty placeholder as the
        // slot's only child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof EmptyAdvertising);

        LayoutInflater.from(activity).inflate(R.layout.ad, null);
        // A second slot leaves a task waiting on the main looper.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        AdViewSingle.onDestroy();
        // The static onDestroy leaves the looper idle, so the second slot's waiting task is
        // cancelled.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
