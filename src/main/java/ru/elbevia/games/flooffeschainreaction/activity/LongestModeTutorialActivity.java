/*
 * Shows the tutorial text for the longest-reaction mode in the shared tutorial layout, with window
 * settings applied by SystemFunctions. Its start button opens GameActivity with LONGEST_REACTION
 * as the game-mode extra and then finishes itself, so Back from the game skips the tutorial.
 */
package ru.elbevia.games.flooffeschainreaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.service.SystemFunctions;
import ru.elbevia.games.flooffeschainreaction.utils.constant.ExtraConstants;

public class LongestModeTutorialActivity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tutorial);

        ((TextView)findViewById(R.id.gameModeTutorial)).setText(R.string.longestTutorial);

        SystemFunctions.setGraphics(getWindow());

        ImageView startGameImageView = (ImageView)findViewById(R.id.startGameButton);
        startGameImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LongestModeTutorialActivity.this, GameActivity.class);
                // GameActivity.onCreate reads this extra and cannot start without it.
                intent.putExtra(ExtraConstants.EXTRA_GAME_MODE, GameModes.LONGEST_REACTION);
                startActivityForResult(intent, 0);
                finish();
            }
        });
    }


}
