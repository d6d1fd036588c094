/*
 * Shows the biggest-reaction mode tutorial text. Tapping the start image launches the game in that
 * mode and closes the tutorial.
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

public class BiggestModeTutorialActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
        // Reuses the shared tutorial layout and fills its text view with the biggest-mode text
        // instead of a fixed text in the layout.
        TextView gameModeTutorial = (TextView) findViewById(R.id.gameModeTutorial);
        gameModeTutorial.setText(R.string.biggestTutorial);
              
        SystemFunctions.setGraphics(this.getWindow());
        
        ImageView startGameImageView = (ImageView) findViewById(R.id.startGameButton);
		
		startGameImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent startGameIntent = new Intent(BiggestModeTutorialActivity.this, GameActivity.class);
				// The mode goes to GameActivity as an extra, so the game receives
				// BIGGEST_REACTION.
				startGameIntent.putExtra(ExtraConstants.EXTRA_GAME_MODE, GameModes.BIGGEST_REACTION);
				BiggestModeTutorialActivity.this.startActivityForResult(startGameIntent, 0);
				// Finishing right after the launch takes the tutorial off the back stack. Leaving
				// the game then returns to the screen that opened the tutorial, not to the
				// tutorial.
				BiggestModeTutorialActivity.this.finish();
			}
		});
        
    }
}
