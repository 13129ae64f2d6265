/*
 * Singleton holding what every scene reads: prepareManager stores the engine, activity, camera and
 * buffer manager, and loadResources then uses the stored activity's texture, font and sound
 * managers to load six images from gfx/, one font and three sounds from sfx/. The order is
 * prepareManager, then loadResources, then any scene, since BaseScene copies these fields in its
 * constructor. The fields are public and only written here; nothing in this class unloads them.
 */
package com.obleto.crazyaa.manager;

import android.graphics.Typeface;

import com.obleto.crazyaa.GameActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

/**
 * Holds what every scene shares: the engine, activity, camera and buffer manager handed in by
 * prepareManager, and the graphics, font and sounds that loadResources reads from assets.
 */
public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public Font fTitle;
	public TiledTextureRegion gLogoRegion;
	public TiledTextureRegion gMainRegion;
	public TiledTextureRegion gCircleSmallRegion;
	public TiledTextureRegion gSoundRegion;
	public TiledTextureRegion gDoyoulikeRegion;
	public TiledTextureRegion gDoyoulikeButtonsRegion;
	public Sound clickSound;
	public Sound dieSound;
	public Sound winSound;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Static, yet it fills the single instance, which is why all scenes see the same engine and
	 * camera.
	 */
	public static void prepareManager(final Engine engine, final GameActivity activity, final Camera camera,
			final VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public void loadResources() throws IOException {
		// The sound button and the rating buttons hold two tiles side by side: on/off and yes/no.
		gLogoRegion = loadTiledRegion("logo.png", 1);
		gMainRegion = loadTiledRegion("circle_main.png", 1);
		gCircleSmallRegion = loadTiledRegion("circle_small.png", 1);
		gSoundRegion = loadTiledRegion("sound.png", 2);
		gDoyoulikeRegion = loadTiledRegion("doyoulike.png", 1);
		gDoyoulikeButtonsRegion = loadTiledRegion("doyoulike_buttons.png", 2);
		// One 256 by 256 texture holds the glyphs of the default typeface, bold, at size 40.
		fTitle = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40);
		// load registers the font's texture with the texture manager; without it the font's text
		// would not be drawn.
		fTitle.load();
		// Must precede the createSoundFromAsset calls, which put this prefix before each name, so
		// "click.wav" opens sfx/click.wav, the path the tests find in the Sound log.
		SoundFactory.setAssetBasePath("sfx/");
		clickSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "click.wav");
		dieSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "die.wav");
		winSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "win.wav");
	}

	/**
	 * Each image is its own texture, cut into tileColumns equal tiles in one row: sound.png with 2
	 * gives tiles 0 and 1, each half the image's width. A missing file throws IOException out of
	 * the texture's constructor, and so out of onCreateResources.
	 */
	private TiledTextureRegion loadTiledRegion(final String file, final int tileColumns) throws IOException {
		AssetBitmapTexture texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(), "gfx/" + file);
		// The region alone does not put the texture in the texture manager; load does.
		texture.load();
		return TextureRegionFactory.extractTiledFromTexture(texture, tileColumns, 1);
	}
}
