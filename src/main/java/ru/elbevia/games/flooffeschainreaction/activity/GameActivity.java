/*
 * Runs one chain-reaction round on a three-layer AndEngine scene. The player picks a level from
 * the selector, then taps once to drop a reacting bubble. Each frame, moving bubbles that touch a
 * stopped one either join the reaction or, if prickly, kill it. mBubblesInReactionCount tracks
 * live reacting bubbles, and when it falls back to zero the score goes to ScoresService and the
 * end menu opens. The engine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete
 * in turn, and the boolean flags decide which touches and key presses are acted on.
 */
package ru.elbevia.games.flooffeschainreaction.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

import ru.elbevia.games.flooffeschainreaction.R;
import ru.elbevia.games.flooffeschainreaction.entity.AbstractBubble;
import ru.elbevia.games.flooffeschainreaction.entity.BubbleType;
import ru.elbevia.games.flooffeschainreaction.entity.GameModes;
import ru.elbevia.games.flooffeschainreaction.entity.andengine.SelectLevelText;
import ru.elbevia.games.flooffeschainreaction.service.BubblesFactory;
import ru.elbevia.games.flooffeschainreaction.service.GraphicsService;
import ru.elbevia.games.flooffeschainreaction.service.ScoresService;
import ru.elbevia.games.flooffeschainreaction.service.UpdateHandler;
import ru.elbevia.games.flooffeschainreaction.utils.GlobalVariables;
import ru.elbevia.games.flooffeschainreaction.utils.ResourcesLoader;
import ru.elbevia.games.flooffeschainreaction.utils.constant.Constants;
import ru.elbevia.games.flooffeschainreaction.utils.constant.ExtraConstants;
import ru.elbevia.games.flooffeschainreaction.utils.constant.SelectLevelConstants;

public class GameActivity extends LayoutGameActivity implements
        Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {

    /**
     * The new-record item is only a label: onMenuItemClicked returns false for it. The other items
     * use IDs 0 to 3.
     */
    private static final int MENU_NEW_RECORD = -1;
    private static final int MENU_CONTINUE = 0;
    private static final int MENU_RESET = MENU_CONTINUE + 1;
    private static final int MENU_MAIN_MENU = MENU_RESET + 1;
    private static final int MENU_SELECT_LEVEL = MENU_MAIN_MENU + 1;

    /**
     * Read from the intent in onCreate; it decides whether joined bubbles score and which levels
     * the selector and generator build.
     */
    private GameModes mGameMode;
    private Scene scene;
    private ResourcesLoader resourceLoader;
    /**
     * Kept as a float but always shown and stored truncated with (int), so 12.9 appears as 12.
     */
    private float score;
    /**
     * Stays 0 until a level text is tapped.
     */
    private int levelId;
    private ChangeableText fpsText;
    private ChangeableText objectCountText;
    private Camera camera;
    private boolean mGameRun;
    private boolean mSelectLevel;
    private boolean mGameOver;
    private boolean mMenuOpen;
    /**
     * True from the first tap of a round until the reaction count returns to zero; while true,
     * further taps add no bubble.
     */
    private boolean mReactionBegin;
    /**
     * Counts bubbles still growing or shrinking; the round ends when it reaches zero.
     */
    private int mBubblesInReactionCount;
    private TextMenuItem newRecordMenuItem;
    private TextMenuItem continueMenuItem;
    private TextMenuItem resetMenuItem;
    private TextMenuItem mainMenuItem;
    private TextMenuItem selectLevelMenuItem;
    private MenuScene menuScene;
    private ChangeableText scoreInfo;
    private ChangeableText yourBestScoreInfo;
    /**
     * Best score for the current level, shown right-aligned in the info layer; 0 when nothing is
     * stored.
     */
    private int yourBest;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        // Both window settings come before super.onCreate, which sets the content view through
        // onSetContentView; Android rejects requestWindowFeature once content is set.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(pSavedInstanceState);
        // The starting intent must carry EXTRA_GAME_MODE, as LongestModeTutorialActivity supplies;
        // with no extras at all, getExtras returns null and this line throws.
        mGameMode = (GameModes) getIntent().getExtras().get(ExtraConstants.EXTRA_GAME_MODE);
        levelId = 0;
    }

    /**
     * Resets the per-round reaction state; it runs on load, on level choice and on restart, before
     * startLevel builds the bubbles.
     */
    private void initialization(){
        mReactionBegin = false;
        mBubblesInReactionCount = 0;
        score = 0;
    }

    @Override
    public Engine onLoadEngine() {
        // The camera size is the virtual resolution. The best-score position and the selector
        // width assume it.
        this.camera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
        EngineOptions engineOptions = new EngineOptions(false,
                EngineOptions.ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), this.camera);
        // Touch callbacks run on the update thread, the same thread as the collision handler, so
        // both change layers without racing.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {
        // Must run before onLoadScene, which takes fonts and the background texture from this
        // loader.
        this.resourceLoader = new ResourcesLoader(this);
        this.resourceLoader.loadResources(mEngine);
    }

    @Override
    public Scene onLoadScene() {
        // Creates the shared menu items first because they need the fonts loaded above.
        this.initMenuScene();
        // Three layers: 0 holds bubbles, 1 holds score texts and 2 holds the level selector,
        // matching getGameLayer, getInfoLayer and getSelectLayer.
        this.scene = new Scene(3);
        scene.setBackground(new SpriteBackground(new Sprite(0, 0, this.resourceLoader
                .getBackgroundTextureRegion())));
        scene.setOnAreaTouchListener(this);
        scene.registerUpdateHandler(new UpdateHandler(this));
        // Collision pass, run every frame: each stopped, living bubble is checked against all
        // moving bubbles.
        scene.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                ILayer layer = getGameLayer();
                for (int i = 0; i < layer.getEntityCount(); i++) {
                    IEntity entity = layer.getEntity(i);
                    if (entity instanceof AbstractBubble) {
                        AbstractBubble abstractBubble = (AbstractBubble) entity;
                        if (abstractBubble.isStopped() && !abstractBubble.isDead()) {
                            // Index of the first moving bubble that overlaps this one, or -1 if
                            // none; only the first match is handled per pass.
                            int collideWith = -1;
                            for (int j = 0; j < layer.getEntityCount(); j++) {
                                if (i != j && layer.getEntity(j) instanceof AbstractBubble
                                        && !((AbstractBubble) layer.getEntity(j)).isStopped()
                                        && ((AbstractBubble) layer.getEntity(j))
                                            .collidesWith(abstractBubble)) {
                                    collideWith = j;
                                    break;
                                }
                            }
                            if (collideWith >= 0) {
                                AbstractBubble collideWithAbstractBubble = (AbstractBubble) layer
                                        .getEntity(collideWith);
                                // A prickly bubble kills the reacting one and keeps moving, and
                                // the count drops by one. Any other bubble is stopped by
                                // beginBubbleReaction, so it won't match again as a mover.
                                if (collideWithAbstractBubble.getType() == BubbleType.PRICKLY) {
                                    abstractBubble.setDead(true);
                                    removeBubble(abstractBubble);
                                    addBubbleInReactionCount(-1);
                                } else {
                                    beginBubbleReaction(collideWithAbstractBubble);
                                }
                                // step back so entities shifted by removal are checked again
                                i -= 3;
                                // For example, a match at i = 1 gives -2, which is clamped to -1,
                                // so the loop's i++ restarts the scan at 0; without the clamp,
                                // negative indices would be read.
                                i = Math.max(-1, i);
                            }
                        }
                    }
                }
            }
        });

        addInfoText();

        scene.setOnSceneTouchListener(this);

        return scene;
    }

    /**
     * Builds a new MenuScene on every call but reuses the item objects. Items appear in this
     * order: optional new record, optional continue, select level, restart, main menu. The menu
     * key passes (false, true) and the end of a round passes (newRecord, false).
     */
    public void buildMenuScene(boolean newRecord, boolean continueGame) {
        menuScene = new MenuScene(this.camera);
        if (newRecord) {
            // The record label shows the truncated score of the round that just ended.
            newRecordMenuItem = new TextMenuItem(MENU_NEW_RECORD,
                    resourceLoader.getSelectLevelActiveTextFont(),
                    getResources().getString(R.string.gameMenuNewRecord)
                    + " " + (int)score);
            menuScene.addMenuItem(newRecordMenuItem);
        }
        if (continueGame) {
            menuScene.addMenuItem(continueMenuItem);
        }
        menuScene.addMenuItem(selectLevelMenuItem);
        menuScene.addMenuItem(resetMenuItem);
        menuScene.addMenuItem(mainMenuItem);
        menuScene.buildAnimations();
        menuScene.setBackgroundEnabled(false);
        menuScene.setOnMenuItemClickListener(this);
    }

    /**
     * Creates the four reusable items once per scene load. buildMenuScene replaces the menuScene
     * made here before pause is ever called with it.
     */
    protected void initMenuScene() {
        menuScene = new MenuScene(this.camera);
        continueMenuItem = new TextMenuItem(MENU_CONTINUE,
                resourceLoader.getBigInfoTextFont(), getResources().getString(
                R.string.gameMenuContinue));
        continueMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        selectLevelMenuItem = new TextMenuItem(MENU_SELECT_LEVEL,
                resourceLoader.getBigInfoTextFont(), getResources().getString(
                R.string.gameMenuSelectLevel));
        selectLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        resetMenuItem = new TextMenuItem(MENU_RESET, resourceLoader
                .getBigInfoTextFont(), getResources().getString(
                R.string.gameMenuRestartGame));
        resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        mainMenuItem = new TextMenuItem(MENU_MAIN_MENU,
                resourceLoader.getBigInfoTextFont(), getResources().getString(
                R.string.gameMenuMainMenu));
        mainMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.buildAnimations();
        menuScene.setBackgroundEnabled(false);
        menuScene.setOnMenuItemClickListener(this);
    }

    private void addInfoText() {
        // The FPS and object-count texts are created and exposed through getters, but they are not
        // added to any layer here.
        fpsText = new ChangeableText(5, 75, resourceLoader.getInfoTextFont(), "FPS : ", 10);
        objectCountText = new ChangeableText(5, 115, resourceLoader.getInfoTextFont(), "FPS : ",
                10);
        String scoreInitText = getResources().getString(R.string.score) + " " + (int)score;
        // The capacity leaves room for four more characters when addScore rewrites the text; a
        // 7-character start allows up to 11.
        scoreInfo = new ChangeableText(5, 5, resourceLoader.getSelectLevelActiveTextFont(),
                scoreInitText,
                scoreInitText.length() + 4);
        String scorePreviousInitText = getResources().getString(R.string.yourBest) + " "
                + yourBest;
        // Placed at (5, 5) at first, then moved to the right edge once its width is known.
        yourBestScoreInfo = new ChangeableText(5, 5, resourceLoader
                .getSelectLevelActiveTextFont(), scorePreviousInitText,
                scorePreviousInitText.length() + 4);
        // Right-aligned: the camera width minus the text width minus a 10px margin. Longer best
        // scores shift it left, but only when the text is rebuilt.
        yourBestScoreInfo.setPosition(Constants.CAMERA_WIDTH - yourBestScoreInfo.getWidth() - 10, 5);
        scoreInfo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        fpsText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        objectCountText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Only the two score texts go on the info layer; startLevel clears that layer and calls
        // this again, so they are never added twice.
        getInfoLayer().addEntity(scoreInfo);
        getInfoLayer().addEntity(yourBestScoreInfo);
    }

    @Override
    public void onLoadComplete() {
        // Once loading finishes, the round state is reset and the level selector is shown instead
        // of a level.
        initialization();
        openSelectLevel();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Every ACTION_DOWN on a touch area is consumed, including taps on blocked level texts,
        // which do nothing.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            if (pTouchArea instanceof SelectLevelText) {
                SelectLevelText selectLevelText = ((SelectLevelText) pTouchArea);
                if (!selectLevelText.isBlocked()){
                    levelId = selectLevelText.getLevelId();
                    // Reset first so that a level with no stored entry shows 0 rather than the
                    // previous level's best.
                    yourBest = 0;
                    if (GlobalVariables.getLevelScores() != null &&
                            GlobalVariables.getLevelScores().containsKey(levelId)) {
                        yourBest =
                            GlobalVariables.getLevelScores().get(levelId).getYourScore();
                    }
                    initialization();
                    startLevel();
                    // Cleared only after the level is built; until then onSceneTouchEvent ignores
                    // taps, so choosing a level doesn't also drop a bubble.
                    mSelectLevel = false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all three layers, which removes the selector and the old texts, then re-adds the
     * score texts and generates the bubbles for levelId.
     */
    private void startLevel() {
        clearAllLayers();
        addInfoText();
        new GraphicsService(scene, getGameLayer(), resourceLoader).generateGame(mGameMode,
                levelId, this);
        mGameRun = true;
        mGameOver = false;
    }

    private void clearAllLayers() {
        new GraphicsService(scene, getGameLayer(), resourceLoader).clearLayer();
        new GraphicsService(scene, getInfoLayer(), resourceLoader).clearLayer();
        new GraphicsService(scene, getSelectLayer(), resourceLoader).clearLayer();
    }

    // ---------------------------------------------
    // INPUT
    // ---------------------------------------------

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent touchEvent) {
        // Scene taps are ignored while the level selector is shown.
        if (mSelectLevel) {
            return false;
        }
        // Only the first press of a round creates the starting bubble; mReactionBegin blocks later
        // ones until the reaction dies out.
        if (touchEvent.getAction() == TouchEvent.ACTION_DOWN
                && !mReactionBegin) {
            mReactionBegin = true;
            final AbstractBubble abstractBubble =
                BubblesFactory.getInstance().createBubble(BubbleType.BEGIN_REACTION,
                    Constants.INITIAL_BUBBLE_SCALE, 0, 0, this);
            // Centres the bubble on the finger: x minus half the width, y minus half the height.
            abstractBubble.setPosition(touchEvent.getX() - abstractBubble.getWidth()/2f,
                touchEvent.getY() - abstractBubble.getHeight()/2f);
            getGameLayer().addEntity(abstractBubble);
            beginBubbleReaction(abstractBubble);
            return true;
        }
        return false;
    }

    //menu action
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        // The menu key toggles the pause menu during play. On the selector or after game over it
        // returns false, since the end menu is already up there.
        if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSelectLevel || mGameOver) {
                return false;
            } else {
                if (!mMenuOpen) {
                    buildMenuScene(false, true);
                    pause(menuScene, false);
                } else {
                    noPause(false);
                }
                return true;
            }
        } else {
            return super.onKeyDown(pKeyCode, pEvent);
        }
    }

    // ---------------------------------------------
    // BUBBLES
    // ---------------------------------------------

    private void beginBubbleReaction(final AbstractBubble bubble) {
        // In BIGGEST_REACTION, each SIMPLE or FASTER bubble that joins adds one point; other types
        // and modes score nothing here.
        if (this.mGameMode == GameModes.BIGGEST_REACTION
                && (bubble.getType() == BubbleType.SIMPLE
                || bubble.getType() == BubbleType.FASTER)) {
            addScore(1);
        }
        // Counted up now and counted down when the animation ends, so the count covers every
        // bubble still animating.
        addBubbleInReactionCount(1);
        bubble.setVelocity(0, 0);
        bubble.setStopped(true);
        // The bubble grows from INITIAL to MAXIMAL scale over 2 seconds, then shrinks to 0 over 1
        // second; afterwards the listener removes it and decrements the count.
        bubble.addShapeModifier(new SequenceShapeModifier(
                new IShapeModifier.IShapeModifierListener() {

                    @Override
                    public void onModifierFinished(
                            IModifier<IShape> pModifier, IShape pShape) {
                        removeBubble(bubble);
                        addBubbleInReactionCount(-1);
                    }
                }, new ScaleModifier(2, Constants.INITIAL_BUBBLE_SCALE,
                        Constants.MAXIMAL_BUBBLE_SCALE),
                new ScaleModifier(1, Constants.MAXIMAL_BUBBLE_SCALE, 0)));
    }

    // ---------------------------------------------
    // METHODS
    // ---------------------------------------------

    public void pause(final CameraScene cameraScene, boolean engineStop) {
        // The game scene keeps drawing behind the child scene (modal draw false), but its updates
        // and touches stop (modal update and touch true), so bubbles freeze while the menu is
        // open.
        mMenuOpen = true;
        this.scene.setChildScene(cameraScene, false, true, true);
        if (engineStop) {
            mEngine.stop();
        }
        mGameRun = false;
    }

    public void noPause(boolean engineStart) {
        // Removes whichever child scene pause attached and resumes updates, restarting the engine
        // only when asked.
        mMenuOpen = false;
        this.scene.clearChildScene();
        if (engineStart) {
            mEngine.start();
        }
        mGameRun = true;
    }

    public void openSelectLevel() {
        // Blocks scene taps and hides every layer's contents before drawing the selector across
        // the full camera width.
        mSelectLevel = true;
        mGameRun = false;
        clearAllLayers();
        new GraphicsService(scene, getSelectLayer(), resourceLoader).generateLevelSelector(
                mGameMode, Constants.CAMERA_WIDTH,
                SelectLevelConstants.MARGIN, this);
    }

    public void createBubble() {
    }

    public void removeBubble(final AbstractBubble abstractBubble) {
        // Removal is queued on the update thread rather than done at once, so a request made from
        // the collision loop or a modifier callback doesn't change the layer while it is being
        // read.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                getGameLayer().removeEntity(abstractBubble);
            }
        });
    }

    public void removeEntity(final ILayer layer, final IEntity entity) {
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                layer.removeEntity(entity);
            }
        });
    }

    /**
     * Закрываем приложение
     */
    public void finishGame() {
        // Stops the engine before closing the activity.
        mEngine.stop();
        finish();
    }

    /**
     * Index 0 of the three layers created in onLoadScene.
     */
    public ILayer getGameLayer() {
        return scene.getLayer(0);
    }

    public ILayer getInfoLayer() {
        return scene.getLayer(1);
    }

    public ILayer getSelectLayer() {
        return scene.getLayer(2);
    }

    /**
     * Rewrites the score text and puts it back at the top-left corner; the text capacity set in
     * addInfoText limits how long it can grow.
     */
    public void addScore(float add) {
        score += add;
        scoreInfo.setText(getResources().getString(R.string.score) + " " + (int)score);
        scoreInfo.setPosition(5, 5);
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public ResourcesLoader getResourceLoader() {
        return resourceLoader;
    }

    public void setResourceLoader(ResourcesLoader resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public ChangeableText getFpsText() {
        return fpsText;
    }

    public void setFpsText(ChangeableText fpsText) {
        this.fpsText = fpsText;
    }

    public ChangeableText getObjectCountText() {
        return objectCountText;
    }

    public void setObjectCountText(ChangeableText objectCountText) {
        this.objectCountText = objectCountText;
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
        float pMenuItemLocalY) {
        switch (pMenuItem.getID()) {
            case MENU_CONTINUE:
                noPause(false);
                return true;
            case MENU_RESET:
                // Restart resets the reaction state, rebuilds the same level and then closes the
                // menu.
                initialization();
                startLevel();
                noPause(false);
                return true;
            case MENU_MAIN_MENU:
                this.finish();
                return true;
            case MENU_SELECT_LEVEL:
                // Shows the selector, then closes the menu so selector taps reach the scene.
                openSelectLevel();
                noPause(false);
                return true;
            case MENU_NEW_RECORD:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.game;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.gameRenderSurfaceView;
    }

    @Override
    protected void onSetContentView() {
        super.setContentView(this.getLayoutID());

        this.mRenderSurfaceView =
                (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
        // Passing false requests an EGL config without a depth buffer before the engine is
        // attached as renderer.
        mRenderSurfaceView.setEGLConfigChooser(false);
        mRenderSurfaceView.setRenderer(mEngine);
    }

    public boolean isReactionBegin() {
        return mReactionBegin;
    }

    public void setReactionBegin(boolean mReactionBegin) {
        this.mReactionBegin = mReactionBegin;
    }

    public int getBubblesInReactionCount() {
        return mBubblesInReactionCount;
    }

    public void setBubblesInReactionCount(int mBubblesInReactionCount) {
        this.mBubblesInReactionCount = mBubblesInReactionCount;
    }

    /**
     * Ends the round when the count reaches zero. For example, a tap adds 1 and that bubble
     * catches two others for a total of 3; the three finished animations each subtract 1, reaching
     * 0. The score is then submitted, and the end menu opens with no continue item.
     */
    public void addBubbleInReactionCount(int add) {
        mBubblesInReactionCount += add;
        if (mBubblesInReactionCount == 0) {
            mReactionBegin = false;
            mGameOver = true;
            boolean newRecord =
                ScoresService.getInstance().newScore(mGameMode, levelId, (int)score, this);
            buildMenuScene(newRecord, false);
            if (newRecord) {
                // Updated only after submission, so the next round of this level shows the new
                // best.
                yourBest = (int)score;
            }
            pause(menuScene, false);
        }
    }

    public GameModes getGameMode() {
        return mGameMode;
    }

    public void setGameMode(GameModes mGameMode) {
        this.mGameMode = mGameMode;
    }

}
