/*
 * Menu screen for the longest-reaction mode. onCreate fades in four image buttons one after
 * another and wires them to start a game, open one of two score tables, or close the screen.
 * onStart runs every time the screen becomes visible. It marks this mode as the current global
 * mode and asks ScoresService to load the local and then the server scores for it.
 */
package ru.elbevia.games.flooffeschainreaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.service.ScoresService;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.constant.ExtraConstants;

public class LongestReactionModeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.longest_reaction_mode);

        final ImageView startGameImageView = (ImageView) findViewById(R.id.startGameButton);
        final AlphaAnimation fadeStartButtonAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        // Each button adds a larger offset to the fade's own duration: 150, 300, 450 and 600 ms.
        // The four buttons therefore finish fading in one after another.
        fadeStartButtonAlphaAnimation.setDuration(fadeStartButtonAlphaAnimation.getDuration() + 150);
        startGameImageView.startAnimation(fadeStartButtonAlphaAnimation);
        startGameImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A game starts straight away only when the level score map exists, has key 0, and
                // that entry's own score is nonzero. A null map, a missing key or a score of 0 at
                // key 0 sends the player to the tutorial screen instead.
                if (GlobalVariables.getLevelScores() != null && GlobalVariables.getLevelScores().containsKey(0) && GlobalVariables.getLevelScores().get(0).getYourScore() != 0) {
                    Intent startGameIntent = new Intent(LongestReactionModeActivity.this, GameActivity.class);
                    // GameActivity receives the mode under the shared extra key, the same key that
                    // openTable uses for the table screen.
                    startGameIntent.putExtra(ExtraConstants.EXTRA_GAME_MODE, GameModes.LONGEST_REACTION);
                    startActivityForResult(startGameIntent, 0);
                } else {
                    Intent startGameIntent = new Intent(LongestReactionModeActivity.this, LongestModeTutorialActivity.class);
                    LongestReactionModeActivity.this.startActivityForResult(startGameIntent, 0);
                }
            }
        });

        final ImageView top100ImageView = (ImageView) findViewById(R.id.top100Button);
        final AlphaAnimation fadeShowTable100AlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeShowTable100AlphaAnimation.setDuration(fadeShowTable100AlphaAnimation.getDuration() + 300);
        top100ImageView.startAnimation(fadeShowTable100AlphaAnimation);
        top100ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openTable(true);
            }
        });

        final ImageView yourScoreImageView = (ImageView) findViewById(R.id.yourScoreButton);
        final AlphaAnimation fadeYourScoreAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeYourScoreAlphaAnimation.setDuration(fadeYourScoreAlphaAnimation.getDuration() + 450);
        yourScoreImageView.startAnimation(fadeYourScoreAlphaAnimation);
        yourScoreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openTable(false);
            }
        });

        final ImageView exitImageView = (ImageView) findViewById(R.id.backButton);
        final AlphaAnimation fadeShowMainMenuAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeShowMainMenuAlphaAnimation.setDuration(fadeShowMainMenuAlphaAnimation.getDuration() + 600);
        exitImageView.startAnimation(fadeShowMainMenuAlphaAnimation);
        exitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Opens TableScoresActivity for this mode. The top flag is true from the top-100 button and
     * false from the your-score button. TableScoresActivity passes it with the mode to
     * GlobalVariables.getResultTableUri to choose which list to fetch, so the "top" key must match
     * the one it reads.
     */
    private void openTable(boolean top) {
        final Intent startTableScoreIntent = new Intent(this, TableScoresActivity.class);
        startTableScoreIntent.putExtra("top", top);
        startTableScoreIntent.putExtra(ExtraConstants.EXTRA_GAME_MODE, GameModes.LONGEST_REACTION);
        startActivityForResult(startTableScoreIntent, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The mode is set on every start rather than once in onCreate. This makes the global mode
        // this one again whenever the screen comes back into view, whatever another screen set it
        // to in the meantime.
        GlobalVariables.gGameModes = GameModes.LONGEST_REACTION;
        
        // Local scores are requested before server scores on each start, including after returning
        // from a game or a table.
        ScoresService.getInstance().loadScoresLocal(GameModes.LONGEST_REACTION, this);
        ScoresService.getInstance().loadScoresServer(GameModes.LONGEST_REACTION, this);
    }
    
}
