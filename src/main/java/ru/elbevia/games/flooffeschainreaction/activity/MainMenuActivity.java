/*
 * Main menu. It fades in four buttons in sequence and routes both game buttons through startGame.
 * startGame loads the stored player, asks for a nickname when the name is still the default noname
 * text, and otherwise opens the chosen mode's menu screen. The change-name button and the game
 * buttons share one nickname dialog. The pressedGameMode field tells the apply handler which one
 * opened it, so it either just confirms the change or carries on into the chosen mode. onStart
 * reloads player info each time the menu becomes visible, and onDestroy releases the shared ad
 * view.
 */
package ru.elbevia.games.flooffeschainreaction.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.PlayerEntity;
import ru.elbevia.games.flooffeschainreaction.service.GlobalFunctions;
import ru.elbevia.games.flooffeschainreaction.service.PlayerService;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.utils.ad.AdViewSingle;

public class MainMenuActivity extends Activity {
    /**
     * Dialog id handled by onCreateDialog and passed to showDialog from both the change-name
     * button and startGame.
     */
    private static final int ENTER_NAME_DIALOG = 0;
    
    private ImageView changeNickNameButton;
    private ImageView startBiggestReactionGameButton;
    private ImageView exitButton;

    /**
     * Null when the change-name button opened the dialog; otherwise the mode to open once a valid
     * name is applied.
     */
    private GameModes pressedGameMode;
    
    private DialogInterface.OnClickListener onClickApply = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {            
            final String nickName = ((EnterNickNameDialog) dialog).getValue().trim();
            
            // Accepts 1 to 10 characters after trimming. For example, "  Bob  " is stored as
            // "Bob". An all-space entry or an 11-character name only shows the invalid-nickname
            // toast and changes nothing.
            if (nickName != null && nickName.length() > 0 && nickName.length() <= 10) {
                final PlayerService playerService = new PlayerService();
                final PlayerEntity player = playerService.loadPlayerInfoLocal(MainMenuActivity.this);    
                // The name is written to the freshly loaded player, made global, saved locally and
                // then sent to the server, in that order.
                player.setName(nickName);
                GlobalVariables.setPlayer(player);
                playerService.savePlayerInfoLocal(MainMenuActivity.this, player);
                playerService.changePlayerInfoOnServer(MainMenuActivity.this, player);
                
                if (pressedGameMode == null) {
                    Toast.makeText(MainMenuActivity.this, getString(R.string.success), Toast.LENGTH_LONG).show();
                }
                else {
                    // enterNameIfNoname is false here so the dialog is not shown again, even if
                    // the applied name equals the default noname text.
                    startGame(pressedGameMode, false);
                }
            }
            else {
                Toast.makeText(MainMenuActivity.this, getResources().getString(R.string.invalidNickname), Toast.LENGTH_LONG).show();
            }
        }
    };
    
    /**
     * Cancel does nothing: no name is saved and no game starts, even when a game button opened the
     * dialog.
     */
    private DialogInterface.OnClickListener onClickCancel = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Android calls this only the first time an id is shown and reuses that dialog afterwards.
        // The prefilled name is therefore the one stored at that first call; any other id returns
        // null.
        Dialog dialog = null;
        
        if (id == ENTER_NAME_DIALOG) {
            // Falls back to the default noname text when no local player is loaded.
            String playerName = getResources().getString(R.string.noname);
            final PlayerService playerService = new PlayerService();
            final PlayerEntity player = playerService.loadPlayerInfoLocal(this);
            if (player != null) {
                playerName = player.getName();
            }
            dialog = new EnterNickNameDialog(this, playerName, onClickApply, onClickCancel);
        }
        
        return dialog;
    }
    
    private Intent selectGameModeStartIntent(GameModes gameMode) {
        Intent intent = null;
        // The switch reads the pressedGameMode field, which startGame sets just before calling
        // this. Any mode other than the two listed gives null, and startGame then starts nothing.
        switch (pressedGameMode) {
            case LONGEST_REACTION:
                intent = new Intent(this, LongestReactionModeActivity.class);
                break;
            case BIGGEST_REACTION:
                intent = new Intent(this, BiggestReactionModeActivity.class);
                break;
        }
        
        return intent;
    }
    
    /**
     * Sets pressedGameMode first, because both the name dialog and selectGameModeStartIntent read
     * it.
     */
    private void startGame(GameModes gameMode, boolean enterNameIfNoname) {
        pressedGameMode = gameMode;
        
        final PlayerService playerService = new PlayerService();
        final PlayerEntity player = playerService.loadPlayerInfoLocal(this);
        GlobalVariables.setPlayer(player);
        // With enterNameIfNoname true and the stored name equal to the default noname string, the
        // dialog opens and the game waits for apply. Otherwise the mode's menu opens at once.
        if (enterNameIfNoname && player.getName().equals(getString(R.string.noname))) {
            showDialog(ENTER_NAME_DIALOG);
        }
        else {
            final Intent startGameIntent = selectGameModeStartIntent(gameMode);
            if (startGameIntent != null) {
                startActivityForResult(startGameIntent, 0);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);

        // GlobalFunctions is initialised with this activity before any button can be pressed.
        GlobalFunctions.init(this);
        
        final ImageView startLongestReactionGameButton = (ImageView) findViewById(R.id.startLongestReactionGameButton);
        final AlphaAnimation fadeStartLongestReactionButtonAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeStartLongestReactionButtonAlphaAnimation.setDuration(fadeStartLongestReactionButtonAlphaAnimation.getDuration() + 150);
        startLongestReactionGameButton.startAnimation(fadeStartLongestReactionButtonAlphaAnimation);
        startLongestReactionGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame(GameModes.LONGEST_REACTION, true);
            }
        });

        startBiggestReactionGameButton = (ImageView) findViewById(R.id.startBiggestReactionGameButton);
        final AlphaAnimation fadeStartBiggestReactionButtonAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeStartBiggestReactionButtonAlphaAnimation.setDuration(fadeStartBiggestReactionButtonAlphaAnimation.getDuration() + 300);
        startBiggestReactionGameButton.startAnimation(fadeStartBiggestReactionButtonAlphaAnimation);
        startBiggestReactionGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame(GameModes.BIGGEST_REACTION, true);
            }
        });
        
        changeNickNameButton = (ImageView) findViewById(R.id.changeName);
        final AlphaAnimation fadeChangeNickNameButtonAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeChangeNickNameButtonAlphaAnimation.setDuration(fadeChangeNickNameButtonAlphaAnimation.getDuration() + 450);
        changeNickNameButton.startAnimation(fadeChangeNickNameButtonAlphaAnimation);
        changeNickNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clearing the mode makes the apply handler show a success toast instead of
                // opening a game menu.
                pressedGameMode = null;
                showDialog(ENTER_NAME_DIALOG);
            }
        });

        exitButton = (ImageView) findViewById(R.id.exitButton);
        final AlphaAnimation fadeExitButtonAlphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeExitButtonAlphaAnimation.setDuration(fadeExitButtonAlphaAnimation.getDuration() + 600);
        exitButton.startAnimation(fadeExitButtonAlphaAnimation);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }
    
    @Override
    protected void onStart() {
        super.onStart();

        final PlayerService playerService = new PlayerService();
        // Runs on every start, so player info is reloaded each time the menu comes back into view,
        // such as after closing a mode screen.
        playerService.loadPlayerInfo(this);
    }
    
    @Override
    protected void onDestroy() {
        // The shared ad view is released before the activity's own teardown.
        AdViewSingle.onDestroy();
        super.onDestroy();
    }
}
