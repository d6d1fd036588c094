/*
 * Shows a score table for one game mode. onCreate reads the mode and the top flag from the intent,
 * then shows a loading layout and a wait toast. It then starts a background thread that fetches
 * the score list through ScoreLoadingService from the URI built for that flag and mode. The thread
 * posts createTable back to the main thread through the handler. createTable builds the views in
 * code: the ad layout on top and a scrolling table below, with one row per score.
 */
package ru.elbevia.games.flooffeschainreaction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.ScoreEntity;
import ru.elbevia.games.flooffeschainreaction.service.ScoreLoadingService;
import ru.elbevia.utils.rating.utils.Flags;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.constant.ExtraConstants;

public class TableScoresActivity extends Activity {
    /**
     * Created in onCreate on the main thread, so runnables posted from the loading thread run
     * there.
     */
    private Handler handler;
    
    /**
     * The top flag and the game mode both come from the starting intent and together pick the
     * table URI.
     */
    private boolean top;
    private GameModes gameMode;
    /**
     * Starts as an empty list in onCreate; the loading thread replaces it with the server result.
     */
    private List<ScoreEntity> scores;

public void createTable() {
    final LinearLayout mainLinearLayout = new LinearLayout(this);
    mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
    mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with the layout as root attaches the ad views to it first, so they sit above the
    // scroll view added at the end.
    layoutInflater.inflate(R.layout.ad, mainLinearLayout);
    
    final ScrollView scrollView = new ScrollView(this);
    scrollView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

    final TableLayout tableLayout = new TableLayout(this);
    // Stretching all columns shares the width between rank-and-name, country and score.
    tableLayout.setStretchAllColumns(true);
    tableLayout.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    tableLayout.setPadding(5, 5, 5, 5);
    
    for (ScoreEntity score : scores) {
        final TableRow row = new TableRow(this);
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        
        // The rank text must be an integer after trimming, otherwise parseInt throws. For example,
        // " -7 " parses to -7, which the check below turns into 7, shown as "7. name" in green.
        int rank = Integer.parseInt(score.getRank().trim());
        int textColor = Color.WHITE;
        
        // a negative rank marks the current player's own entry
        if (rank < 0) {
            textColor = Color.rgb(123, 255, 72);
            rank *= -1;
        }
        
        final TextView rankTextView = new TextView(this);
        rankTextView.setText("" + rank + ". " + score.getName());
        rankTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        rankTextView.setTypeface(Typeface.DEFAULT_BOLD);
        rankTextView.setTextColor(textColor);
        
        final LinearLayout countryLayout = new LinearLayout(this);
        countryLayout.setGravity(Gravity.CENTER_VERTICAL);

        final ImageView flagImageView = new ImageView(this);
        // The flag bitmap is looked up through Flags by the score's ISO code.
        flagImageView.setImageBitmap(Flags.getFlag(score.getFlagIso()));

        final TextView countryTextView = new TextView(this);
        countryTextView.setText(score.getCountry());
        countryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        countryTextView.setTypeface(Typeface.DEFAULT_BOLD);
        countryTextView.setTextColor(textColor);
        
        countryLayout.addView(flagImageView);
        countryLayout.addView(countryTextView);

        final TextView scoreTextView = new TextView(this);
        scoreTextView.setGravity(Gravity.RIGHT);
        scoreTextView.setText(score.getScore());
        scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13);
        scoreTextView.setTypeface(Typeface.DEFAULT_BOLD);
        scoreTextView.setTextColor(textColor);
        
        row.addView(rankTextView);
        row.addView(countryLayout);
        row.addView(scoreTextView);
        
        // One pixel of bottom padding leaves a gap between rows.
        row.setPadding(0, 0, 0, 1);

        tableLayout.addView(row);
    }
    scrollView.addView(tableLayout);
    mainLinearLayout.addView(scrollView);
    
    // Replaces the loading layout set in onCreate.
    setContentView(mainLinearLayout);
}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// Both extras must be present; LongestReactionModeActivity.openTable supplies them, with
		// the mode as an enum value.
		top = intent.getExtras().getBoolean("top");
		gameMode = (GameModes) intent.getExtras().get(ExtraConstants.EXTRA_GAME_MODE);

        // The loading layout and the toast stay until the background load finishes and createTable
        // replaces the content.
        setContentView(R.layout.loading);

        Toast.makeText(this, getString(R.string.waitPlease), Toast.LENGTH_SHORT).show();
        
        handler = new Handler();
        scores = new ArrayList<ScoreEntity>();
        
        // The network load runs off the main thread so the loading screen stays responsive.
        final Thread scoreLoadingThread = new Thread(new ScoreLoadingRunnable());
        scoreLoadingThread.start();
	}

    public class ScoreLoadingRunnable implements Runnable {
		@Override
        public void run() {
		    ScoreLoadingService scoreLoadingService = new ScoreLoadingService();
			// Runs on the background thread; the returned list replaces the empty one.
			scores = scoreLoadingService.loadFromServer(GlobalVariables.getResultTableUri(top, gameMode));

            // Table building is posted to the main thread through the handler, because Android
            // views may only be touched there.
            handler.post(new Runnable() {
				@Override
				public void run() {
	                createTable();
				}
            });
		}
    }
}
