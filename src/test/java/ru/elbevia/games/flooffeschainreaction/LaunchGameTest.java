/*
 * Builds the main menu with the package's launch intent, then gathers the words of its visible
 * text views and counts its clickable image views that show a drawable. It prints both and expects
 * four buttons and the four labels in order.
 */
package ru.elbevia.games.flooffeschainreaction;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.elbevia.games.flooffeschainreaction.activity.MainMenuActivity;

/**
 * Starts the game as the launcher does, with the score server stand-in up, and prints what is on
 * screen: `mvn -B test -Dtest=LaunchGameTest`.
 */
public class LaunchGameTest extends GameTestBase {

    @Test
    public void launcherShowsTheMainMenu() {
        // The intent the launcher would send for this package is handed to the activity as its
        // starting intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so its layout exists before
        // the views are searched.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();

        View screen = menu.findViewById(android.R.id.content);
        List<String> words = new ArrayList<String>();
        for (TextView text : find(screen, TextView.class))
            if (text.getVisibility() == View.VISIBLE)
                words.add(text.getText().toString());
        int buttons = 0;
        for (ImageView image : find(screen, ImageView.class))
            if (image.isClickable() && image.getDrawable() != null)
                buttons++;
        System.out.println("On screen (" + menu.getClass().getSimpleName() + "): " + buttons
                + " image buttons with the words " + words);

        assertEquals(4, buttons);
        assertEquals(List.of("Longest", "Biggest", "Change name", "Exit"), words);
    }
}
