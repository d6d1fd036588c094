/*
 * Menu screen for the biggest-reaction mode. Four image buttons fade in one after another and lead
 * to the game, the top-100 table, the player's own scores, or back. Each time the screen becomes
 * visible, it sets biggest-reaction as the global current mode and asks ScoresService to load that
 * mode's scores, both locally and from the server. The start button later reads the level scores
 * in GlobalVariables to choose between the game and the tutorial.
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

public class BiggestReactionModeActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biggest_reaction_mode);
        ImageView startGameImageView = (ImageView) findViewById(R.id.startGameButton);
		
		AlphaAnimation startFadeAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
		// Each button adds a larger offset to the fade's base duration: 150, 300, 450 and 600 ms
		// for start, top, your score and back. They therefore finish appearing in that order.
		startFadeAnimation.setDuration(startFadeAnimation.getDuration() + 150);
		startGameImageView.startAnimation(startFadeAnimation);
		startGameImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A nonzero score recorded for level 0 counts as having played before and goes
				// straight to the game. A null map, a missing level-0 entry or a zero score sends
				// the player to the tutorial first, and the tutorial then starts the game itself.
				if(GlobalVariables.getLevelScores() != null && GlobalVariables.getLevelScores().containsKey(0) && GlobalVariables.getLevelScores().get(0).getYourScore() != 0){
					Intent startGameIntent = new Intent(BiggestReactionModeActivity.this, GameActivity.class);
					startGameIntent.putExtra(ExtraConstants.EXTRA_GAME_MODE, GameModes.BIGGEST_REACTION);
					BiggestReactionModeActivity.this.startActivityForResult(startGameIntent, 0);
				}else{
					Intent startGameIntent = new Intent(BiggestReactionModeActivity.this, BiggestModeTutorialActivity.class);
					BiggestReactionModeActivity.this.startActivityForResult(startGameIntent, 0);
				}
			}
		});
		
		ImageView topImageView = (ImageView) findViewById(R.id.top100Button);
		AlphaAnimation topFadeAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
		topFadeAnimation.setDuration(topFadeAnimation.getDuration() + 300);
		topImageView.startAnimation(topFadeAnimation);
		
		topImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openTable(true);
			}
		});
		
		ImageView yourScoreImageView = (ImageView) findViewById(R.id.yourScoreButton);
		AlphaAnimation yourScoreFadeAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
		yourScoreFadeAnimation.setDuration(yourScoreFadeAnimation.getDuration() + 450);
		yourScoreImageView.startAnimation(yourScoreFadeAnimation);
		
		yourScoreImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openTable(false);
			}
		});
		
		ImageView exitImageView = (ImageView) findViewById(R.id.backButton);
		AlphaAnimation exitFadeAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
		exitFadeAnimation.setDuration(exitFadeAnimation.getDuration() + 600);
		exitImageView.startAnimation(exitFadeAnimation);
		
		exitImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BiggestReactionModeActivity.this.finish();
			}
		});
	}
	
	private void openTable(boolean top){
		Intent startTableScoreIntent = new Intent(this, TableScoresActivity.class);
		// The "top" flag picks the table: true from the top-100 button, false from the your-score
		// button.
		startTableScoreIntent.putExtra("top", top);
		startTableScoreIntent.putExtra(ExtraConstants.EXTRA_GAME_MODE, GameModes.BIGGEST_REACTION);
		startActivityForResult(startTableScoreIntent, 0);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// This runs in onStart rather than onCreate, so the mode is reset and scores are reloaded
		// each time the screen comes back into view, for example when returning from a game or a
		// table.
		GlobalVariables.gGameModes = GameModes.BIGGEST_REACTION;

		ScoresService.getInstance().loadScoresLocal(GameModes.BIGGEST_REACTION, this);
		ScoresService.getInstance().loadScoresServer(GameModes.BIGGEST_REACTION, this);
	}

}
