/*
 * Loads the game's graphics into AndEngine. Four bubble images are packed into one shared texture,
 * the background gets a texture of its own, and each of four fonts gets its own texture. Every
 * texture and font is then registered with the engine's managers so it can be drawn. The getters
 * return null until loadResources runs, and the explosion particle region, which loadResources
 * never assigns, stays null unless its setter is called. The setters only swap the held references
 * and load nothing.
 */
package ru.elbevia.games.flooffeschainreaction.utils;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.flooffeschainreaction.utils.constant.Constants;

public class ResourcesLoader {
    /**
     * Used to open asset files, and only read while loadResources runs.
     */
    private Context context;

    //Resources
    private TiledTextureRegion redBubbleTexture;
    private TiledTextureRegion greenBubbleTexture;
    private TiledTextureRegion blueBubbleTexture;
    private TiledTextureRegion purpleBubbleTexture;
    /**
     * loadResources does not assign this field, so it stays null unless setExplodeParticleTexture
     * is called.
     */
    private TextureRegion explodeParticleTexture;

    /**
     * Region covering the whole background image, which sits on its own 512x1024 texture.
     */
    private TextureRegion backgroundTextureRegion;

    /**
     * The info font is built from a bundled TTF asset, while the other three fonts are stroke
     * fonts built from the platform's default bold typeface.
     */
    private Font infoTextFont;
    private Font bigInfoTextFont;
    private Font selectLevelActiveTextFont;
    /**
     * The active and blocked level fonts share size and stroke width and differ only in their fill
     * and stroke colors.
     */
    private Font selectLevelBlockedTextFont;

    public ResourcesLoader(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any region or font is used for drawing. Each call builds and loads a
     * fresh set of textures and fonts, replacing the references held before.
     */
    public void loadResources(Engine engine) {
        Texture bubblesTexture;

        // The 256x256 atlas is split into four 128-pixel quadrants at (0,0), (128,0), (0,128) and
        // (128,128), one per bubble image. Each image must therefore fit within 128x128 or it
        // would spill into its neighbour's area.
        bubblesTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.redBubbleTexture = TextureRegionFactory
                .createTiledFromAsset(bubblesTexture, this.context,
                        "gfx/red_circle_new.png", 0, 0, 1, 1);
        this.greenBubbleTexture = TextureRegionFactory
                .createTiledFromAsset(bubblesTexture, this.context,
                        "gfx/green_circle_new.png", 128, 0, 1, 1);
        this.blueBubbleTexture = TextureRegionFactory
                .createTiledFromAsset(bubblesTexture, this.context,
                        "gfx/blue_circle_new.png", 0, 128, 1, 1);
        // The purple region is loaded from the time circle image.
        this.purpleBubbleTexture = TextureRegionFactory
                .createTiledFromAsset(bubblesTexture, this.context,
                        "gfx/time_circle_new.png", 128, 128, 1, 1);

        Texture infoTextFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The big stroke font's glyph texture is 512x512, while each of the other fonts uses
        // 256x256; each texture has to hold all glyphs at its font's size and stroke.
        Texture bigInfoTextFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        Texture selectLevelActiveFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        Texture selectLevelBlockedFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The base path is global to FontFactory and must be set before createFromAsset, which
        // then finds ballbold.ttf under font/.
        FontFactory.setAssetBasePath("font/");
        infoTextFont = FontFactory.createFromAsset(infoTextFontTexture, context, "ballbold.ttf", Constants.INFO_TEXT_SIZE, true, Constants.INFO_TEXT_COLOR);
        bigInfoTextFont =
                new StrokeFont(bigInfoTextFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
                        Constants.FONT_STROKE_BIG_SIZE, true, Constants.FONT_STROKE_BIG_COLOR,
                        Constants.FONT_STROKE_BIG_STROKE_SIZE, Constants.FONT_STROKE_BIG_STROKE_COLOR);
        selectLevelActiveTextFont =
                new StrokeFont(selectLevelActiveFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
                        Constants.SELECT_LEVEL_TEXT_SIZE, true, Constants.SELECT_LEVEL_TEXT_COLOR,
                        Constants.SELECT_LEVEL_TEXT_STROKE_SIZE, Constants.SELECT_LEVEL_TEXT_STROKE_COLOR);
        selectLevelBlockedTextFont =
                new StrokeFont(selectLevelBlockedFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
                        Constants.SELECT_LEVEL_TEXT_SIZE, true, Constants.SELECT_LEVEL_BLOCKED_TEXT_COLOR,
                        Constants.SELECT_LEVEL_TEXT_STROKE_SIZE, Constants.SELECT_LEVEL_BLOCKED_TEXT_STROKE_COLOR);

        Texture backgroundTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.backgroundTextureRegion = TextureRegionFactory
                .createFromAsset(backgroundTexture, this.context,
                        "gfx/bg_5.png", 0, 0);

        // Regions and fonts created above only record where images and glyphs go; nothing can be
        // drawn until the textures reach the texture manager and the fonts reach the font manager.
        engine.getTextureManager().loadTextures(bubblesTexture, infoTextFontTexture, selectLevelActiveFontTexture, bigInfoTextFontTexture, backgroundTexture, selectLevelBlockedFontTexture);
        engine.getFontManager().loadFonts(infoTextFont, selectLevelActiveTextFont, selectLevelBlockedTextFont, bigInfoTextFont);
    }

    public Context getContext() {
        return context;
    }

    /**
     * A new context does not change anything already loaded; it only affects a later loadResources
     * call.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public TiledTextureRegion getPurpleBubbleTexture() {
        return purpleBubbleTexture;
    }

    public void setPurpleBubbleTexture(TiledTextureRegion purpleBubbleTexture) {
        this.purpleBubbleTexture = purpleBubbleTexture;
    }

    public TextureRegion getExplodeParticleTexture() {
        return explodeParticleTexture;
    }

    public void setExplodeParticleTexture(TextureRegion explodeParticleTexture) {
        this.explodeParticleTexture = explodeParticleTexture;
    }

    public TiledTextureRegion getRedBubbleTexture() {
        return redBubbleTexture;
    }

    public void setRedBubbleTexture(TiledTextureRegion redBubbleTexture) {
        this.redBubbleTexture = redBubbleTexture;
    }

    public TiledTextureRegion getGreenBubbleTexture() {
        return greenBubbleTexture;
    }

    public void setGreenBubbleTexture(TiledTextureRegion greenBubbleTexture) {
        this.greenBubbleTexture = greenBubbleTexture;
    }

    public TiledTextureRegion getBlueBubbleTexture() {
        return blueBubbleTexture;
    }

    public void setBlueBubbleTexture(TiledTextureRegion blueBubbleTexture) {
        this.blueBubbleTexture = blueBubbleTexture;
    }

    public Font getInfoTextFont() {
        return infoTextFont;
    }

    public void setInfoTextFont(Font infoTextFont) {
        this.infoTextFont = infoTextFont;
    }

    public TextureRegion getBackgroundTextureRegion() {
        return backgroundTextureRegion;
    }

    public void setBackgroundTextureRegion(TextureRegion backgroundTextureRegion) {
        this.backgroundTextureRegion = backgroundTextureRegion;
    }

    public Font getSelectLevelActiveTextFont() {
        return selectLevelActiveTextFont;
    }

    public void setSelectLevelActiveTextFont(Font selectLevelActiveTextFont) {
        this.selectLevelActiveTextFont = selectLevelActiveTextFont;
    }

    public Font getBigInfoTextFont() {
        return bigInfoTextFont;
    }

    public void setBigInfoTextFont(Font bigInfoTextFont) {
        this.bigInfoTextFont = bigInfoTextFont;
    }

    public Font getSelectLevelBlockedTextFont() {
        return selectLevelBlockedTextFont;
    }

    public void setSelectLevelBlockedTextFont(Font selectLevelBlockedTextFont) {
        this.selectLevelBlockedTextFont = selectLevelBlockedTextFont;
    }
}
