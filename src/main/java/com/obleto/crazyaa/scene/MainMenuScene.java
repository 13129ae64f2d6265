/*
 * Runs one level of a tap-to-fire game. createScene reads saved progress from UserData, picks that
 * level's bubble count, spin pattern and preset sticks, and builds a spinning wheel with a column
 * of numbered bubbles beneath it. Each scene tap sends the next bubble up, and when its move ends
 * createStick turns it into a stick on the wheel. Every bubble on a stick checks each frame for
 * contact with the queued bubbles and calls die on a hit, while placing the last queued bubble
 * calls win. Both end paths share the dead flag, play a zoom-out, may show an ad or a rating
 * prompt, and then hand control to SceneManager.
 */
package com.obleto.crazyaa.scene;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obleto.crazyaa.base.BaseScene;
import com.obleto.crazyaa.extras.UserData;
import com.obleto.crazyaa.manager.SceneManager;
import com.obleto.crazyaa.object.CircleSmall;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseQuintOut;

/**
 * The scene is also its own scene touch listener, so a tap anywhere on screen reaches
 * onSceneTouchEvent, while the sound and dialog buttons get their touches through registered touch
 * areas.
 */
public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {
	/**
	 * Static, so the value outlives one scene instance; createScene recomputes it from saved
	 * progress each time it runs. It sizes circles, sticks and circlesStick, and every stick
	 * bubble's per-frame collision loop walks exactly this many queued bubbles.
	 */
	private static int CURRENT_BUBBLE_NUMBER = 1;
	/**
	 * The level being played, one above UserData's best. Both level tables are read at
	 * CURRENT_LEVEL - 1, and the reset of best in createScene keeps this at most 98, inside both
	 * tables.
	 */
	private static int CURRENT_LEVEL = 1;
	/**
	 * Set true on even levels and false on odd ones; createCircleMain uses it to choose between
	 * the negative-angle and the positive-angle spin patterns.
	 */
	private static boolean CURRENT_DIRECTION = false;
	/**
	 * Capacity of sticksPrevious and circlesStickPrevious. No row of previousCirclesStickRotations
	 * holds more than six angles, so these ten slots are enough for any level.
	 */
	private static final int PREVIOUS_MAX_BUBBLE_NUMBER = 10;
	/**
	 * Kept as a field so die and win can recolour it.
	 */
	Background background;
	Text title;
	AnimatedSprite sound;
	Text tap;
	/**
	 * The spinning wheel; every stick, preset or fired, is attached to it as a child and turns
	 * with it.
	 */
	AnimatedSprite circleMain;
	/**
	 * Seconds added to every segment of the wheel's spin pattern; createScene sets it from the
	 * level before createCircleMain reads it.
	 */
	float offsetTime = 0;
	/**
	 * The queue of bubbles waiting to be fired, index 0 first. A fired bubble stays in the array
	 * but is hidden and moved off screen by createStick.
	 */
	CircleSmall[] circles;
	/**
	 * Sticks the player has placed, indexed like circles; a slot stays null until that bubble has
	 * been fired.
	 */
	Rectangle[] sticks;
	CircleSmall[] circlesStick;
	float angle;
	float angleScore;
	Text score;
	Text scoreBig;
	Text bText;
	Text best;
	Text levelLabel;
	Text mainLevelT;
	int scoreNum;
	float pX;
	float pY;
	boolean isActive = false;
	/**
	 * Created on the UI thread by loadAdmobInterstitial and read there only by
	 * showAdmobInterstitial.
	 */
	public InterstitialAd mInterstitialAd;
	private Rectangle rectangleIn;
	private Rectangle rectangleOut;
	int playedCount = 0;
	Rectangle doYouBack;
	AnimatedSprite doYouLikeBack;
	AnimatedSprite doYouLikeYes;
	AnimatedSprite doYouLikeNo;
	/**
	 * Set once the level ends by win or die and not cleared anywhere in this scene. It blocks
	 * further taps, lets each end path run only once, stops the stick collision checks and hides
	 * every number label.
	 */
	private boolean dead = false;
	/**
	 * Queued bubble count per level, read at CURRENT_LEVEL - 1.
	 */
	private int[] bubbleNumbers;
	/**
	 * Per level, the angles in degrees of sticks already on the wheel when the level starts; an
	 * empty row means the wheel starts bare.
	 */
	private int[][] previousCirclesStickRotations;
	Rectangle[] sticksPrevious;
	CircleSmall[] circlesStickPrevious;
	VunglePub vunglePub = VunglePub.getInstance();
	/**
	 * Next free slot in sticksPrevious and circlesStickPrevious; createStickPrevious fills that
	 * slot and then raises it.
	 */
	int previousStickCount = 0;
	/**
	 * How many queued bubbles have been fired. It is also the index of the next bubble to fire and
	 * rises by exactly one per accepted tap.
	 */
	int firedCount = 0;
	/**
	 * False while a fired bubble is still moving, so a second tap cannot start before createStick
	 * has run for the first one.
	 */
	boolean isCanNewMove = true;

	@Override
	public void createScene() {
		// Read at CURRENT_LEVEL - 1. Level 1 reads bubbleNumbers[0] = 7, and since 1 is below 15
		// that count is used as is.
		bubbleNumbers = new int[] { 7, 12, 4, 8, 10, 5, 3, 8, 12, 6, 10, 11, 9, 8, 12, 16, 5, 12, 8, 9, 7, 12, 8, 8,
				10, 5, 4, 8, 12, 6, 8, 10, 7, 5, 11, 5, 4, 8, 12, 7, 9, 10, 6, 8, 10, 6, 10, 8, 14, 8, 10, 12, 8, 8, 4,
				5, 10, 8, 13, 9, 6, 10, 5, 8, 11, 5, 10, 9, 12, 10, 6, 12, 8, 6, 12, 6, 10, 10, 11, 11, 7, 11, 9, 8, 4,
				5, 10, 11, 10, 12, 9, 12, 8, 7, 10, 7, 11, 12, 10, 13, 8, 10, 7, 8, 4, 5, 10, 13, 9, 14, 7, 12, 8, 7,
				10, 7, 11, 14, 8, 12, 9, 7, 8, 8, 11, 5, 12, 12, 7, 6, 8, 12, 8, 5, 10, 6, 11, 16, 6, 6, 7, 6, 8, 8, 4,
				7, 12, 8, 12, 7, 7, 12, 5, 5, 4, 8, 11, 8, 12, 6, 6, 6, 9, 7, 4, 5, 10, 9, 13, 6, 7, 12, 6, 8, 4, 5,
				10, 8, 12, 8, 7, 6, 8, 8, 4, 5, 10, 9, 12, 6, 8, 12, 6, 8, 4, 8, 11, 8, 12, 8, 7, 6, 8, 8, 10, 5, 10,
				8, 12, 6, 7, 12, 8, 8, 10, 7, 10, 9, 13, 8, 8, 12, 8, 8, 10, 8, 11, 8, 12, 6, 7, 12, 9, 8, 10, 7, 12,
				8, 12, 7, 8, 12, 8, 8, 10, 5, 10, 9, 12, 6, 7, 12, 8, 8, 10, 5, 10, 8, 12, 6, 8, 12, 9, 8, 10, 5, 12,
				9, 12, 8, 7, 12, 8, 8, 10, 7, 10, 8, 12, 6, 7, 12, 8, 8, 10, 5, 10, 9, 12, 6, 7, 12, 8, 8, 10, 5, 10,
				8, 12, 6 };
		// Rows 0 to 99 are filled; a level reads row CURRENT_LEVEL - 1, which the reset of best
		// below keeps in range.
		previousCirclesStickRotations = new int[100][];
		previousCirclesStickRotations[0] = new int[] { 10, 20 };
		previousCirclesStickRotations[1] = new int[] { 10 };
		previousCirclesStickRotations[2] = new int[] { 10, 20, 30, 300, 200, 60 };
		previousCirclesStickRotations[3] = new int[] { 300, 200, 250 };
		previousCirclesStickRotations[4] = new int[] { 50, 150, 200, 350 };
		previousCirclesStickRotations[5] = new int[] { 200, 20, 90, 40, 50 };
		previousCirclesStickRotations[6] = new int[] { 10, 20, 30, 200, 300, 90 };
		previousCirclesStickRotations[7] = new int[] { 250, 350, 50 };
		previousCirclesStickRotations[8] = new int[] { 60, 100 };
		previousCirclesStickRotations[9] = new int[] { 10, 100, 30, 200, 50 };
		previousCirclesStickRotations[10] = new int[] { 50, 60, 70 };
		previousCirclesStickRotations[11] = new int[] { 20 };
		previousCirclesStickRotations[12] = new int[] { 100, 150, 250, 300 };
		previousCirclesStickRotations[13] = new int[] { 150, 160, 250 };
		previousCirclesStickRotations[14] = new int[] { 300, 20 };
		previousCirclesStickRotations[15] = new int[] {};
		previousCirclesStickRotations[16] = new int[] { 10, 90, 30, 150, 200, 60 };
		previousCirclesStickRotations[17] = new int[] { 30, 40 };
		previousCirclesStickRotations[18] = new int[] { 300, 250 };
		previousCirclesStickRotations[19] = new int[] { 150, 100, 200, 250 };
		previousCirclesStickRotations[20] = new int[] {};
		previousCirclesStickRotations[21] = new int[] { 250 };
		previousCirclesStickRotations[22] = new int[] { 10, 100, 250 };
		previousCirclesStickRotations[23] = new int[] { 150, 250, 350, 100 };
		previousCirclesStickRotations[24] = new int[] { 150, 140, 100 };
		previousCirclesStickRotations[25] = new int[] { 10, 80, 60, 40, 230, 250 };
		previousCirclesStickRotations[26] = new int[] { 0, 20, 200, 40, 70 };
		previousCirclesStickRotations[27] = new int[] { 160, 180, 350, 20 };
		previousCirclesStickRotations[28] = new int[] { 60, 90 };
		previousCirclesStickRotations[29] = new int[] { 10, 20, 200, 40, 50, 60 };
		previousCirclesStickRotations[30] = new int[] { 60, 90, 120, 150 };
		previousCirclesStickRotations[31] = new int[] { 150, 180, 210, 10 };
		previousCirclesStickRotations[32] = new int[] { 250, 160, 80 };
		previousCirclesStickRotations[33] = new int[] { 10, 150, 30, 200, 50, 300 };
		previousCirclesStickRotations[34] = new int[] { 25, 300 };
		previousCirclesStickRotations[35] = new int[] { 10, 20, 150, 160, 50 };
		previousCirclesStickRotations[36] = new int[] { 10, 300, 30, 250, 280, 60 };
		previousCirclesStickRotations[37] = new int[] { 120, 250, 300 };
		previousCirclesStickRotations[38] = new int[] { 200 };
		previousCirclesStickRotations[39] = new int[] { 150, 120, 250 };
		previousCirclesStickRotations[40] = new int[] { 100, 170, 260, 300 };
		previousCirclesStickRotations[41] = new int[] { 20, 120, 300, 350 };
		previousCirclesStickRotations[42] = new int[] { 10, 200, 100, 120, 50 };
		previousCirclesStickRotations[43] = new int[] { 50, 110, 210, 260 };
		previousCirclesStickRotations[44] = new int[] { 110, 240, 260 };
		previousCirclesStickRotations[45] = new int[] { 10, 300, 320, 40, 310, 60 };
		previousCirclesStickRotations[46] = new int[] { 120, 200, 300 };
		previousCirclesStickRotations[47] = new int[] { 200, 300, 100 };
		previousCirclesStickRotations[48] = new int[] {};
		previousCirclesStickRotations[49] = new int[] { 50, 100, 150, 250 };
		previousCirclesStickRotations[50] = new int[] { 100, 200, 300 };
		previousCirclesStickRotations[51] = new int[] { 20 };
		previousCirclesStickRotations[52] = new int[] { 200, 300, 150, 160 };
		previousCirclesStickRotations[53] = new int[] { 80, 110, 190, 310 };
		previousCirclesStickRotations[54] = new int[] { 10, 20, 170, 200, 50, 80 };
		previousCirclesStickRotations[55] = new int[] { 10, 20, 30, 120, 50, 60 };
		previousCirclesStickRotations[56] = new int[] { 100, 130, 250, 310 };
		previousCirclesStickRotations[57] = new int[] { 310, 20, 50 };
		previousCirclesStickRotations[58] = new int[] { 30 };
		previousCirclesStickRotations[59] = new int[] { 130, 150, 220 };
		previousCirclesStickRotations[60] = new int[] { 120, 20, 320, 40, 340 };
		previousCirclesStickRotations[61] = new int[] { 230, 240, 250, 350 };
		previousCirclesStickRotations[62] = new int[] { 10, 20, 120, 220, 50, 320 };
		previousCirclesStickRotations[63] = new int[] { 0, 20, 60, 120 };
		previousCirclesStickRotations[64] = new int[] { 60 };
		previousCirclesStickRotations[65] = new int[] { 10, 180, 130, 140, 320, 60 };
		previousCirclesStickRotations[66] = new int[] { 120, 270, 0 };
		previousCirclesStickRotations[67] = new int[] { 0, 160, 300, 340 };
		previousCirclesStickRotations[68] = new int[] { 30 };
		previousCirclesStickRotations[69] = new int[] { 200, 100, 300 };
		previousCirclesStickRotations[70] = new int[] { 10, 200, 30, 100, 50 };
		previousCirclesStickRotations[71] = new int[] { 20, 50 };
		previousCirclesStickRotations[72] = new int[] { 100, 200, 300 };
		previousCirclesStickRotations[73] = new int[] { 10, 400, 30, 40, 300, 60 };
		previousCirclesStickRotations[74] = new int[] { 80 };
		previousCirclesStickRotations[75] = new int[] { 10, 20, 200, 40, 50, 60 };
		previousCirclesStickRotations[76] = new int[] { 100, 200, 210, 230 };
		previousCirclesStickRotations[77] = new int[] { 50, 60, 70, 320 };
		previousCirclesStickRotations[78] = new int[] { 30, 200 };
		previousCirclesStickRotations[79] = new int[] { 300 };
		previousCirclesStickRotations[80] = new int[] { 100, 200, 300, 320 };
		previousCirclesStickRotations[81] = new int[] { 20 };
		previousCirclesStickRotations[82] = new int[] { 100, 150, 300, 320 };
		previousCirclesStickRotations[83] = new int[] { 200, 300, 160 };
		previousCirclesStickRotations[84] = new int[] { 250, 150, 30, 200, 300, 60 };
		previousCirclesStickRotations[85] = new int[] { 10, 20, 30, 40, 50 };
		previousCirclesStickRotations[86] = new int[] { 20 };
		previousCirclesStickRotations[87] = new int[] { 120, 160, 190, 230 };
		previousCirclesStickRotations[88] = new int[] { 230, 300, 100 };
		previousCirclesStickRotations[89] = new int[] { 30 };
		previousCirclesStickRotations[90] = new int[] { 60, 90, 190, 180 };
		previousCirclesStickRotations[91] = new int[] { 60, 150, 200, 300 };
		previousCirclesStickRotations[92] = new int[] { 300, 200, 100, 250 };
		previousCirclesStickRotations[93] = new int[] { 60, 70, 80, 100 };
		previousCirclesStickRotations[94] = new int[] { 10, 100, 30, 40, 300, 60 };
		previousCirclesStickRotations[95] = new int[] { 10, 250, 30, 200, 50 };
		previousCirclesStickRotations[96] = new int[] { 20, 30, 40 };
		previousCirclesStickRotations[97] = new int[] { 20, 30, 250, 300 };
		previousCirclesStickRotations[98] = new int[] { 120, 320, 190 };
		previousCirclesStickRotations[99] = new int[] { 10, 50 };
		// A best above 97 drops back to 10, so the level played is at most 98 and both tables can
		// be indexed. For example best 98 becomes 10, and the level played is 11.
		if (UserData.getInstance().getBest() > 97) {
			UserData.getInstance().setBest(10);
		}
		// Counts each build of this scene and is saved at once; the ad and rating checks in die
		// and win are keyed to this total.
		UserData.getInstance().setGameCount(UserData.getInstance().getGameCount() + 1);
		// Best 0 gives level 1.
		CURRENT_LEVEL = UserData.getInstance().getBest() + 1;
		// Higher levels add bubbles: below 15 the table value is used, 15 to 24 add one, 25 and
		// above add two. Level 20 reads bubbleNumbers[19] = 9 and so queues 10 bubbles.
		if (CURRENT_LEVEL < 15) {
			CURRENT_BUBBLE_NUMBER = bubbleNumbers[CURRENT_LEVEL - 1];
		} else if (CURRENT_LEVEL < 25) {
			CURRENT_BUBBLE_NUMBER = bubbleNumbers[CURRENT_LEVEL - 1] + 1;
		} else {
			CURRENT_BUBBLE_NUMBER = bubbleNumbers[CURRENT_LEVEL - 1] + 2;
		}
		// Extra seconds per spin segment. Because the level never passes 98 here, a level gets 0
		// when it is 1 to 9 and 1 when it is 10 to 98.
		if (CURRENT_LEVEL < 10) {
			offsetTime = 0f;
		} else if (CURRENT_LEVEL < 25) {
			offsetTime = 1f;
		} else if (CURRENT_LEVEL < 75) {
			offsetTime = 1f;
		} else if (CURRENT_LEVEL < 120) {
			offsetTime = 1f;
		} else if (CURRENT_LEVEL < 200) {
			offsetTime = 1f;
		} else {
			offsetTime = 0f;
		}
		// Odd levels set false and spin with positive angles; even levels set true and spin with
		// negative angles in createCircleMain.
		if (CURRENT_LEVEL % 2 == 1) {
			CURRENT_DIRECTION = false;
		} else {
			CURRENT_DIRECTION = true;
		}
		// Allocated before any builder runs, since createStick writes into these slots and the
		// collision loops read CURRENT_BUBBLE_NUMBER entries.
		sticks = new Rectangle[CURRENT_BUBBLE_NUMBER];
		circlesStick = new CircleSmall[CURRENT_BUBBLE_NUMBER];
		// Always ten slots, however many preset sticks the level uses.
		sticksPrevious = new Rectangle[PREVIOUS_MAX_BUBBLE_NUMBER];
		circlesStickPrevious = new CircleSmall[PREVIOUS_MAX_BUBBLE_NUMBER];
		// Order matters: the wheel must exist before sticks attach to it, and circles must be
		// filled before initializePreviousCirclesStick, because every preset stick bubble loops
		// over circles on each frame.
		createBackground();
		setOnSceneTouchListener(this);
		// Binds the later move and release events to whichever touch area got the ACTION_DOWN, so
		// a button keeps its press through to the release.
		setTouchAreaBindingOnActionDownEnabled(true);
		createTexts();
		createSoundButton();
		createCircleMain();
		createCircleSmall();
		initializePreviousCirclesStick();
		createDoYouLike();

		vunglePub = VunglePub.getInstance();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Initialize with your app ID from the Vungle dashboard:
				vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
			}
		});
		// Called after every other child is attached, so both full-screen cover rectangles draw
		// above everything, the rating dialog included.
		transitions();
		// Starts loading an interstitial now so it may be ready by the time die or win asks to
		// show it.
		loadAdmobInterstitial();
	}

	@Override
	public void onBackKeyPressed() {
		// Back leaves the level for the splash logo scene.
		SceneManager.getInstance().loadSplashLogoSceneFromMenu(engine);
	}

	/**
	 * Identifies this scene to SceneManager as the menu scene.
	 */
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}

	private void createBackground() {
		// White while playing; die turns it red and win turns it green.
		background = new Background(1f, 1f, 1f);
		setBackground(background);
	}

	private void transitions() {
		// Full-screen black cover centred at (225, 400) on the 450 by 800 scene; its colour and
		// alpha modifiers run side by side and fade it to clear in half a second, revealing the
		// level.
		rectangleIn = new Rectangle(225, 400, 450, 800, vbom);
		rectangleIn.setColor(0, 0, 0);
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.BLACK,
				Color.TRANSPARENT), new AlphaModifier(0.5f, 1, 0)) {
			@Override
			protected void onModifierFinished(final IEntity pItem) {
			}
		});
		attachChild(rectangleIn);
		// A second full-screen black cover, attached last and held at alpha 0.
		rectangleOut = new Rectangle(225, 400, 450, 800, vbom);
		rectangleOut.setColor(0, 0, 0);
		rectangleOut.setAlpha(0);
		attachChild(rectangleOut);
	}

	private void createTexts() {
		// The 28-character placeholder sets how many characters the Text can hold; setText then
		// puts in the real string. Every Text in this scene follows the same pattern.
		levelLabel = new Text(50, 770, resourcesManager.fTitle, "0000000000000000000000000000", vbom);
		levelLabel.setText("LEVEL :");
		levelLabel.setColor(0.196f, 0.207f, 0.278f);
		attachChild(levelLabel);
		levelLabel.setScale(0.8f);
		score = new Text(135, 770, resourcesManager.fTitle, "0000000000000000000000000000", vbom);
		// Evaluated left to right, so getLevel() + 1 is added as numbers before the string is
		// joined: a saved level of 4 shows 5/1300, not 41/1300.
		score.setText(UserData.getInstance().getLevel() + 1 + "/1300");
		score.setColor(0.196f, 0.207f, 0.278f);
		attachChild(score);
		score.setScale(0.8f);
	}

	private void createSoundButton() {
		// Tile 0 is shown while sound is on and tile 1 while muted.
		sound = new AnimatedSprite(410, 770, resourcesManager.gSoundRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// A press shrinks the button to 0.9 over 0.2 seconds; a move or a release scales
				// it back to 1.
				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					this.registerEntityModifier(new ScaleModifier(0.2f, 1f, 0.9f));
				}
				if (pTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
					this.registerEntityModifier(new ScaleModifier(0.2f, 0.9f, 1f));
				}
				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					// The mute flag flips only when the release animation ends, and the tile is
					// switched to match the new state.
					this.registerEntityModifier(new ScaleModifier(0.2f, 0.9f, 1f) {
						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							if (UserData.getInstance().isMuted()) {
								UserData.getInstance().setMuted(false);
								sound.setCurrentTileIndex(0);
							} else {
								UserData.getInstance().setMuted(true);
								sound.setCurrentTileIndex(1);
							}
						}
					});
				}
				// Returning true consumes the touch here.
				return true;
			}
		};
		registerTouchArea(sound);
		// Shows the saved mute state at once, before any tap.
		if (UserData.getInstance().isMuted()) {
			sound.setCurrentTileIndex(1);
		} else {
			sound.setCurrentTileIndex(0);
		}
		attachChild(sound);
	}

	private void createCircleMain() {
		// Wheel centred at (225, 520) with its anchor at the middle, so rotation spins it about
		// its own centre.
		circleMain = new AnimatedSprite(225, 520, resourcesManager.gMainRegion, vbom);
		circleMain.setAnchorCenter(0.5f, 0.5f);
		attachChild(circleMain);
		// Each level picks its rotation pattern by its remainder modulo 80; even and odd levels turn opposite ways.
		int CURRENT_DIRECTION_TEMP = CURRENT_LEVEL % 80;
		// Each pattern is wrapped in LoopEntityModifier, so it repeats until die or win clears the
		// wheel's modifiers; every sequence ends at 0 degrees, so the loop restarts without a
		// jump. Level 2 gives remainder 2 and a steady turn from 0 to -360 over offsetTime + 5 = 5
		// seconds.
		if (CURRENT_DIRECTION) {
			if (CURRENT_DIRECTION_TEMP == 2 || CURRENT_DIRECTION_TEMP == 16 || CURRENT_DIRECTION_TEMP == 50
					|| CURRENT_DIRECTION_TEMP == 60 || CURRENT_DIRECTION_TEMP == 28) {

				circleMain.registerEntityModifier(new LoopEntityModifier(new RotationModifier(offsetTime + 5, 0, -360)));
			} else if (CURRENT_DIRECTION_TEMP == 52) {
				// Segments given EaseQuintOut start fast and slow down toward their end angle;
				// segments without an ease run at constant speed.
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, -680),
						new RotationModifier(offsetTime + 5, -680, -1000, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 10, -1000, 0, EaseQuintOut.getInstance()))));
			} else if (CURRENT_DIRECTION_TEMP == 38) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 8, 0, -680, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 3, -680, -720),
						new RotationModifier(offsetTime + 8, -720, 0, EaseQuintOut.getInstance()))));
			} else if (CURRENT_DIRECTION_TEMP == 42) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, -720, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 6, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 26) {
				// Turns to -500, back to -300, far on to -2000 and home to 0; the four segments
				// take 11 + 4 + 7 + 9 = 31 seconds plus four times offsetTime.
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 11, 0, -500, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 4, -500, -300),
						new RotationModifier(offsetTime + 7, -300, -2000),
						new RotationModifier(offsetTime + 9, -2000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 0) {
				// Remainder 0 is reached only at level 80 here, where offsetTime is 1, so the four
				// segments take 6 + 3 + 6 + 5 = 20 seconds per loop.
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, -500, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 2, -500, 0),
						new RotationModifier(offsetTime + 5, 0, -400, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 4, -400, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 30) {
				// Goes to -720, back to -360, across to +360 and home to 0, so the wheel reverses
				// direction within one loop.
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, -720, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 5, -720, -360, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 10, -360, 360),
						new RotationModifier(offsetTime + 5, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 34) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, -180, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 5, -180, 180, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 13, 180, -2000),
						new RotationModifier(offsetTime + 8, -2000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 32) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 9, 0, -680),
						new RotationModifier(offsetTime + 3, -680, -1000),
						new RotationModifier(offsetTime + 8, -1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 54) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, -680),
						new RotationModifier(offsetTime + 3, -680, -720),
						new RotationModifier(offsetTime + 5, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 36) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, -500),
						new RotationModifier(offsetTime + 5, -500, -720),
						new RotationModifier(offsetTime + 5, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 8) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, -600),
						new RotationModifier(offsetTime + 3, -600, -720),
						new RotationModifier(offsetTime + 6, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 56) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, -720),
						new RotationModifier(offsetTime + 6, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 68) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, -720),
						new RotationModifier(offsetTime + 5, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 58) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, -720),
						new RotationModifier(offsetTime + 6, -720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 40) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, -360),
						new RotationModifier(offsetTime + 4, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 78) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, -360),
						new RotationModifier(offsetTime + 3, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 4) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, -360),
						new RotationModifier(offsetTime + 4, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 46) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, -360),
						new RotationModifier(offsetTime + 5, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 48) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 8, 0, -500),
						new RotationModifier(offsetTime + 4, -500, -300),
						new RotationModifier(offsetTime + 7, -300, -2000),
						new RotationModifier(offsetTime + 9, -2000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 76) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 8, 0, -1500),
						new RotationModifier(offsetTime + 5, -1500, -500),
						new RotationModifier(offsetTime + 7, -500, -1500),
						new RotationModifier(offsetTime + 6, -1500, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 62) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, -1500),
						new RotationModifier(offsetTime + 6, -1500, -500),
						new RotationModifier(offsetTime + 6, -500, -1000),
						new RotationModifier(offsetTime + 5, -1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 10) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 7, 0, -1000),
						new RotationModifier(offsetTime + 4, -1000, -500),
						new RotationModifier(offsetTime + 4, -500, -1000),
						new RotationModifier(offsetTime + 7, -1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 70) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, -500),
						new RotationModifier(offsetTime + 2, -500, 0), new RotationModifier(offsetTime + 4, 0, -400),
						new RotationModifier(offsetTime + 4, -400, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 12) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 3, 0, -500),
						new RotationModifier(offsetTime + 2, -500, -600),
						new RotationModifier(offsetTime + 4, -600, -1000),
						new RotationModifier(offsetTime + 8, -1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 14) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, -180),
						new RotationModifier(offsetTime + 1, -180, -360),
						new RotationModifier(offsetTime + 5, -360, -20),
						new RotationModifier(offsetTime + 4, -20, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 64) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, -1500),
						new RotationModifier(offsetTime + 3, -1500, -1000),
						new RotationModifier(offsetTime + 8, -1000, -300),
						new RotationModifier(offsetTime + 2, -300, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 74) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, -720),
						new RotationModifier(offsetTime + 3, -720, -700),
						new RotationModifier(offsetTime + 8, -700, 20),
						new RotationModifier(offsetTime + 2, 20, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 66) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, -720),
						new RotationModifier(offsetTime + 3, -720, -360),
						new RotationModifier(offsetTime + 6, -360, 360),
						new RotationModifier(offsetTime + 3, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 18) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, -720),
						new RotationModifier(offsetTime + 5, -720, -360),
						new RotationModifier(offsetTime + 10, -360, 360),
						new RotationModifier(offsetTime + 5, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 24) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 3, 0, -270),
						new RotationModifier(offsetTime + 4, -270, -90),
						new RotationModifier(offsetTime + 4, -90, -270),
						new RotationModifier(offsetTime + 4, -270, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 72) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, -90),
						new RotationModifier(offsetTime + 2, -90, 0), new RotationModifier(offsetTime + 5, 0, -360),
						new RotationModifier(offsetTime + 3, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 20) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, -90),
						new RotationModifier(offsetTime + 5, -90, 90), new RotationModifier(offsetTime + 5, 90, -270),
						new RotationModifier(offsetTime + 3, -270, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 22) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 3, 0, -180),
						new RotationModifier(offsetTime + 5, -180, 180),
						new RotationModifier(offsetTime + 13, 180, -2000),
						new RotationModifier(offsetTime + 8, -2000, 0))));
			} else {
				// Any even remainder not listed above, such as level 6, turns steadily from 0 to
				// -360.
				circleMain.registerEntityModifier(new LoopEntityModifier(new RotationModifier(offsetTime + 5, 0, -360)));
			}
		} else {
			// Odd levels use positive target angles, so the wheel turns the other way from the
			// even-level patterns.
			if (CURRENT_DIRECTION_TEMP == 1 || CURRENT_DIRECTION_TEMP == 3 || CURRENT_DIRECTION_TEMP == 5
					|| CURRENT_DIRECTION_TEMP == 25 || CURRENT_DIRECTION_TEMP == 35 || CURRENT_DIRECTION_TEMP == 57
					|| CURRENT_DIRECTION_TEMP == 43) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new RotationModifier(offsetTime + 5, 0, 360)));
			} else if (CURRENT_DIRECTION_TEMP == 71) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 680),
						new RotationModifier(offsetTime + 5, 680, 1000, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 10, 1000, 0, EaseQuintOut.getInstance()))));
			} else if (CURRENT_DIRECTION_TEMP == 69) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 8, 0, 680, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 3, 680, 720),
						new RotationModifier(offsetTime + 8, 720, 0, EaseQuintOut.getInstance()))));
			} else if (CURRENT_DIRECTION_TEMP == 59) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, 720, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 6, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 61) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 11, 0, 500, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 4, 500, 300), new RotationModifier(offsetTime + 7, 300, 2000),
						new RotationModifier(offsetTime + 9, 2000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 63) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 500, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 2, 500, 0),
						new RotationModifier(offsetTime + 5, 0, 400, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 4, 400, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 65) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, 720, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 5, 720, 360, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 10, 360, -360), new RotationModifier(offsetTime + 5, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 67) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 3, 0, 180, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 5, 180, -180, EaseQuintOut.getInstance()),
						new RotationModifier(offsetTime + 13, -180, 2000), new RotationModifier(offsetTime + 8, 2000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 73) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 680), new RotationModifier(offsetTime + 1, 680, 1000),
						new RotationModifier(offsetTime + 6, 1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 53) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 680), new RotationModifier(offsetTime + 3, 680, 720),
						new RotationModifier(offsetTime + 5, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 55) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 500), new RotationModifier(offsetTime + 5, 500, 720),
						new RotationModifier(offsetTime + 5, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 51) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, 600), new RotationModifier(offsetTime + 3, 600, 720),
						new RotationModifier(offsetTime + 6, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 13) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, 720), new RotationModifier(offsetTime + 6, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 19) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 720), new RotationModifier(offsetTime + 5, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 49) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, 720), new RotationModifier(offsetTime + 4, 720, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 15) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, 360), new RotationModifier(offsetTime + 4, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 47) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, 360), new RotationModifier(offsetTime + 3, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 45) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, 360), new RotationModifier(offsetTime + 4, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 73) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 5, 0, 360), new RotationModifier(offsetTime + 5, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 17) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 8, 0, 500), new RotationModifier(offsetTime + 4, 500, 300),
						new RotationModifier(offsetTime + 7, 300, 2000), new RotationModifier(offsetTime + 9, 2000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 41) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 12, 0, 1500), new RotationModifier(offsetTime + 5, 1500, 500),
						new RotationModifier(offsetTime + 7, 500, 1500), new RotationModifier(offsetTime + 6, 1500, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 39) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 12, 0, 1500),
						new RotationModifier(offsetTime + 8, 1500, 500), new RotationModifier(offsetTime + 6, 500, 1000),
						new RotationModifier(offsetTime + 5, 1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 21) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 7, 0, 1000), new RotationModifier(offsetTime + 4, 1000, 500),
						new RotationModifier(offsetTime + 4, 500, 1000), new RotationModifier(offsetTime + 7, 1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 23) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 4, 0, 500), new RotationModifier(offsetTime + 6, 500, 0),
						new RotationModifier(offsetTime + 4, 0, 400), new RotationModifier(offsetTime + 5, 400, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 37) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 3, 0, 500), new RotationModifier(offsetTime + 2, 500, 600),
						new RotationModifier(offsetTime + 4, 600, 1000), new RotationModifier(offsetTime + 8, 1000, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 79) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, 180), new RotationModifier(offsetTime + 1, 180, 360),
						new RotationModifier(offsetTime + 5, 360, 20), new RotationModifier(offsetTime + 4, 20, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 27) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, 1500),
						new RotationModifier(offsetTime + 3, 1500, 1000), new RotationModifier(offsetTime + 8, 1000, 300),
						new RotationModifier(offsetTime + 2, 300, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 29) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, 720), new RotationModifier(offsetTime + 3, 720, 700),
						new RotationModifier(offsetTime + 8, 700, -20), new RotationModifier(offsetTime + 2, -20, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 33) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 6, 0, 720), new RotationModifier(offsetTime + 3, 720, 360),
						new RotationModifier(offsetTime + 6, 360, -360), new RotationModifier(offsetTime + 3, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 31) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 10, 0, 720), new RotationModifier(offsetTime + 5, 720, 360),
						new RotationModifier(offsetTime + 10, 360, -360), new RotationModifier(offsetTime + 5, -360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 77) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, 270), new RotationModifier(offsetTime + 2, 270, 90),
						new RotationModifier(offsetTime + 2, 90, 270), new RotationModifier(offsetTime + 3, 270, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 11) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, 90), new RotationModifier(offsetTime + 2, 90, 0),
						new RotationModifier(offsetTime + 5, 0, 360), new RotationModifier(offsetTime + 3, 360, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 9) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 2, 0, 90), new RotationModifier(offsetTime + 5, 90, -90),
						new RotationModifier(offsetTime + 5, -90, 270), new RotationModifier(offsetTime + 3, 270, 0))));
			} else if (CURRENT_DIRECTION_TEMP == 7) {
				circleMain.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new RotationModifier(offsetTime + 3, 0, 180), new RotationModifier(offsetTime + 5, 180, -180),
						new RotationModifier(offsetTime + 13, -180, 2000), new RotationModifier(offsetTime + 8, 2000, 0))));
			} else {
				// Odd remainders not listed, such as level 75, turn steadily from 0 to 360 over
				// offsetTime + 5 seconds.
				circleMain.registerEntityModifier(new LoopEntityModifier(new RotationModifier(offsetTime + 5, 0, 360)));
			}
		}
		// Level number drawn at the wheel's centre; die and win hide it.
		mainLevelT = new Text(225, 520, resourcesManager.fTitle, "0000000000000000000000000000", vbom);
		mainLevelT.setText("" + (UserData.getInstance().getLevel() + 1));
		attachChild(mainLevelT);
	}

	private void createCircleSmall() {
		// Lays the queue in a column at x 225, going down from y 200 in steps of 35, so bubble 0
		// is topmost. With four bubbles the y values are 200, 165, 130 and 95.
		circles = new CircleSmall[CURRENT_BUBBLE_NUMBER];
		float pY;
		for (int i = 0; i < CURRENT_BUBBLE_NUMBER; i++) {
			pY = 200 - i * 35;
			// Each bubble gets its own deepCopy of the texture region rather than the shared one.
			circles[i] = new CircleSmall(225, pY, resourcesManager.gCircleSmallRegion.deepCopy(), vbom);
			attachChild(circles[i]);
			// Labels count from 1 in firing order, so bubble index 0 shows 1.
			circles[i].attachChild(createTextSmall(i + 1, false));
		}
	}

	/**
	 * Called once the fired bubble's move finishes. It swaps the travelling queue bubble for a
	 * stick carrying a new bubble on the wheel. index is that fired bubble's place in circles.
	 */
	private void createStick(final int index) {
		// The fired bubble leaves play: it is hidden, scaled to 0 and moved far off screen to
		// (-500, -500) before its stick bubble appears in its place.
		circles[index].setVisible(false);
		circles[index].setScale(0);
		circles[index].setPosition(-500, -500);
		// A 3 by 200 stick in the wheel's local space; the rotation centre (0.5, 1) makes it pivot
		// about its top end.
		sticks[index] = new Rectangle(62.5f, -37.5f, 3, 200, vbom);
		sticks[index].setColor(0.196f, 0.207f, 0.278f);
		sticks[index].setRotationCenter(0.5f, 1);
		circleMain.attachChild(sticks[index]);
		// The bubble sits at the stick's mid width at local y 0, the end away from the pivot. Each
		// frame it tests every queued bubble and calls die on contact, so a fired bubble that
		// meets any stick bubble ends the level.
		circlesStick[index] = new CircleSmall(sticks[index].getWidth() / 2, 0, resourcesManager.gCircleSmallRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (dead == false) {
					for (int i = 0; i < CURRENT_BUBBLE_NUMBER; i++) {
						if (this.collidesWith(circles[i])) {
							die();
						}
					}
				}
			}
		};
		sticks[index].attachChild(circlesStick[index]);
		// Cancels the wheel's current angle so the stick's world angle is 0 at the moment it is
		// attached; after that it turns with the wheel. If the wheel is at 90 degrees, the stick
		// gets -90.
		sticks[index].setRotation(-circleMain.getRotation());
		// Building this label may call win, as createTextSmall shows, so it comes after the stick
		// and its bubble are in place.
		sticks[index].attachChild(createTextSmall(index + 1, true));
		// The click plays only while not muted.
		if (UserData.getInstance().isMuted() == false) {
			resourcesManager.clickSound.play();
		}
	}

	/**
	 * Adds one preset stick at a fixed angle in the wheel's own frame. It then turns with the
	 * wheel with no compensation. previousStickCount is the next free slot and must stay below
	 * PREVIOUS_MAX_BUBBLE_NUMBER.
	 */
	private void createStickPrevious(final int rotation) {
		sticksPrevious[previousStickCount] = new Rectangle(62.5f, -37.5f, 3, 200, vbom);
		sticksPrevious[previousStickCount].setColor(0.196f, 0.207f, 0.278f);
		sticksPrevious[previousStickCount].setRotationCenter(0.5f, 1);
		circleMain.attachChild(sticksPrevious[previousStickCount]);
		circlesStickPrevious[previousStickCount] = new CircleSmall(sticksPrevious[previousStickCount].getWidth() / 2, 0, resourcesManager.gCircleSmallRegion.deepCopy(),
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (dead == false) {
					for (int i = 0; i < CURRENT_BUBBLE_NUMBER; i++) {
						if (this.collidesWith(circles[i])) {
							die();
						}
					}
				}
			}
		};
		sticksPrevious[previousStickCount].attachChild(circlesStickPrevious[previousStickCount]);
		// Unlike createStick there is no compensation: the angle is relative to the wheel, so a
		// preset stick at 90 stays a quarter turn from one at 0 wherever the wheel points.
		sticksPrevious[previousStickCount].setRotation(rotation);
		previousStickCount++;
	}

	private void initializePreviousCirclesStick() {
		// One preset stick per angle in this level's row. Level 16 reads row 15, which is empty,
		// so that wheel starts bare.
		for (int i = 0; i < previousCirclesStickRotations[CURRENT_LEVEL - 1].length; i++) {
			createStickPrevious(previousCirclesStickRotations[CURRENT_LEVEL - 1][i]);
		}
	}

	/**
	 * Builds a number label that hides itself each frame once dead is set. With typeOnStick true
	 * the label sits at its stick's origin and may end the level; with false it sits at (15, 15)
	 * inside a queue bubble.
	 */
	private Text createTextSmall(final int number, boolean typeOnStick) {
		Text label;
		if (typeOnStick) {
			// firedCount was already incremented on the tap. It reaches circles.length only when
			// the label for the last queued bubble is made, so the level is won then. win() sets
			// dead at once, so that last stick's own collisions on later frames never count as a
			// loss.
			if (firedCount >= circles.length) {
				win();
			}
			// Checks dead every frame instead of being told, so die and win need no list of labels
			// to hide.
			label = new Text(0, 0, resourcesManager.fTitle, "0000000000000000000000000000", vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (dead == true) {
						this.setVisible(false);
					}
				}
			};
			label.setText("" + number);
			label.setScale(0.6f);
		} else {
			label = new Text(15, 15, resourcesManager.fTitle, "0000000000000000000000000000", vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (dead == true) {
						this.setVisible(false);
					}
				}
			};
			label.setText("" + number);
			label.setScale(0.6f);
		}
		return label;
	}

	/**
	 * Ends the level as a loss. The dead guard makes it run once, even when several stick bubbles
	 * touch the same queued bubble in one frame.
	 */
	private void die() {
		if (dead == false) {
			dead = true;
			// Red background, spin stopped by clearing the wheel's modifiers, then over 0.9
			// seconds the wheel scales from 1 to 15 with an exponential ease-in before the
			// follow-up runs.
			background.setColor(1, 0, 0);
			circleMain.clearEntityModifiers();
			mainLevelT.setVisible(false);
			circleMain.registerEntityModifier(new ScaleModifier(0.9f, 1, 15, EaseExponentialIn.getInstance()) {
				@Override
				protected void onModifierFinished(final IEntity pItem) {
					super.onModifierFinished(pItem);
					// The 15-game check comes first: game counts 14, 29 and 44 try UnityAds, while
					// 4, 9, 19 and 24 get the AdMob interstitial. Count 29 also has remainder 4
					// modulo 5, but the else-if sends it to Unity only.
					if (UserData.getInstance().getGameCount() % 15 == 14) {
						// When no Unity ad is ready, nothing is shown and AdMob is not tried for
						// that game.
						if (UnityAds.isReady()) {
							UnityAds.show(activity);
						}
					} else if (UserData.getInstance().getGameCount() % 5 == 4) {
						showAdmobInterstitial();
					}
					// On game counts 3, 13, 23 and so on, and only while the player has not liked,
					// the rating prompt takes over; otherwise the scene is handed to SceneManager
					// at once.
					if (UserData.getInstance().getGameCount() % 10 == 3 && (UserData.getInstance().isLiked() == false)) {
						showDoYouLike();
					} else {
						SceneManager.getInstance().loadMenuSceneFromSelf(engine);
					}
				}
			});
			if (UserData.getInstance().isMuted() == false) {
				resourcesManager.dieSound.play();
			}
		}
	}

	/**
	 * Ends the level as a success; the dead guard keeps it from running twice.
	 */
	private void win() {
		if (dead == false) {
			// Best and level each rise by one and are saved before dead is set, so the next
			// createScene reads the raised best.
			UserData.getInstance().setBest(UserData.getInstance().getBest() + 1);
			UserData.getInstance().setLevel(UserData.getInstance().getLevel() + 1);
			dead = true;
			background.setColor(0, 1, 0);
			circleMain.clearEntityModifiers();
			mainLevelT.setVisible(false);
			circleMain.registerEntityModifier(new ScaleModifier(0.9f, 1, 15, EaseExponentialIn.getInstance()) {
				@Override
				protected void onModifierFinished(final IEntity pItem) {
					super.onModifierFinished(pItem);
					// Same ad and rating rules as in die, keyed to the same game count.
					if (UserData.getInstance().getGameCount() % 15 == 14) {
						if (UnityAds.isReady()) {
							UnityAds.show(activity);
						}
					} else if (UserData.getInstance().getGameCount() % 5 == 4) {
						showAdmobInterstitial();
					}
					if (UserData.getInstance().getGameCount() % 10 == 3 && (UserData.getInstance().isLiked() == false)) {
						showDoYouLike();
					} else {
						SceneManager.getInstance().loadMenuSceneFromSelf(engine);
					}
				}
			});
			if (UserData.getInstance().isMuted() == false) {
				resourcesManager.winSound.play();
			}
		}
	}

	private void createDoYouLike() {
		// Full-screen white backdrop, kept invisible at scale 0 and alpha 0 until showDoYouLike.
		doYouBack = new Rectangle(225, 400, 450, 800, vbom);
		doYouBack.setColor(1, 1, 1);
		doYouBack.setScale(0);
		doYouBack.setAlpha(0);
		attachChild(doYouBack);
		// The dialog panel starts at y 960, above the 800-high scene, and holds both buttons as
		// children so they slide with it.
		doYouLikeBack = new AnimatedSprite(225, 960, resourcesManager.gDoyoulikeRegion, vbom);
		attachChild(doYouLikeBack);
		// The Yes button shows tile 0 of the button region.
		doYouLikeYes = new AnimatedSprite(120, 45, resourcesManager.gDoyoulikeButtonsRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// A press grows the button to 1.1 over 0.1 seconds; a move or a release scales it
				// back to 1.
				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
				}
				if (pTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
				}
				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							// Acts only with a network connection: it records that the player
							// liked, animates the dialog away, opens the store page through an
							// ACTION_VIEW intent and hands the scene to SceneManager. Offline it
							// only shows a toast, and the dialog stays open.
							if (isDataAvailable()) {
								isActive = false;
								UserData.getInstance().setLike(true);
								doYouBack.registerEntityModifier(new AlphaModifier(0.3f, 1, 0));
								doYouLikeBack.registerEntityModifier(new MoveYModifier(0.3f, 400, -160, EaseQuintOut
										.getInstance()));
								doYouLikeBack.setScale(0);
								Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.obleto.crazyaa");
								Intent openlink = new Intent(Intent.ACTION_VIEW, address);
								resourcesManager.activity.startActivity(openlink);
								SceneManager.getInstance().loadMenuSceneFromSelf(engine);
							} else {
								warningText(400, 430, "ERROR: No Internet Connection!");
							}
						}
					});
				}
				return true;
			}
		};
		registerTouchArea(doYouLikeYes);
		doYouLikeYes.setCurrentTileIndex(0);
		doYouLikeBack.attachChild(doYouLikeYes);
		doYouLikeNo = new AnimatedSprite(320, 45, resourcesManager.gDoyoulikeButtonsRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
				}
				if (pTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
				}
				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							// Declining records nothing, so the prompt can come back on a later
							// qualifying game.
							isActive = false;
							doYouBack.registerEntityModifier(new AlphaModifier(0.3f, 1, 0));
							// Slides the panel up over 1 second, slower than the 0.3-second exit
							// after Yes.
							doYouLikeBack.registerEntityModifier(new MoveYModifier(1f, 400, -160, EaseQuintOut.getInstance()));
							SceneManager.getInstance().loadMenuSceneFromSelf(engine);
						}
					});
				}
				return true;
			}
		};
		registerTouchArea(doYouLikeNo);
		doYouLikeNo.setCurrentTileIndex(1);
		doYouLikeBack.attachChild(doYouLikeNo);
	}

	/**
	 * Checks liked and connectivity again; if either rules the prompt out, it goes straight on
	 * through SceneManager, so the level does not stall behind a hidden dialog.
	 */
	private void showDoYouLike() {
		if (!UserData.getInstance().isLiked() && isDataAvailable()) {
			doYouBack.setScale(1);
			doYouBack.registerEntityModifier(new AlphaModifier(0.3f, 0, 1));
			// Drops the panel from 960 to the scene centre at 400 over 2 seconds with an elastic
			// overshoot.
			doYouLikeBack.registerEntityModifier(new MoveYModifier(2f, 960, 400, EaseElasticOut.getInstance()));
		} else {
			SceneManager.getInstance().loadMenuSceneFromSelf(engine);
		}
	}

	/**
	 * Shows a short Android toast. Toasts need the UI thread, so the work is posted there from the
	 * engine thread that runs the modifier callbacks.
	 */
	private void warningText(final int x, final int y, final String t) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast toast = Toast.makeText(activity, t, Toast.LENGTH_SHORT);
				// With LEFT | BOTTOM gravity, x and y are offsets from the screen's bottom-left
				// corner.
				toast.setGravity(Gravity.LEFT | Gravity.BOTTOM, x, y);
				toast.show();
			}
		});
	}

	@Override
	public void onPauseScene() {
		// Passes the scene's pause and resume on to Vungle.
		vunglePub.onPause();

	}

	@Override
	public void onResumeScene() {
		vunglePub.onResume();
	}

	/**
	 * True when the active network is connected or connecting; the rating prompt and its Yes
	 * button use it before opening the store.
	 */
	private boolean isDataAvailable() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

		// if no network is available, the info will be null otherwise check if we are connected
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	/**
	 * This scene handles no activity results.
	 */
	@Override
	public boolean onResultScene(final int aRequestCode, final int aResultCode, final Intent aData) {
		return false;
	}

	@Override
	public void onDestroyScene() {
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A tap fires only on ACTION_DOWN, only while the level is live, only while bubbles remain
		// and only when no earlier bubble is still moving.
		if (pSceneTouchEvent.isActionDown() && dead == false && firedCount < circles.length && isCanNewMove) {
			// Stays false until this bubble's move ends, so firedCount - 1 in the callback below
			// is always the bubble fired by this tap.
			isCanNewMove = false;
			// Sends bubble firedCount from its queue spot up to y 320 in 0.2 seconds; from the top
			// spot at 200 that is a rise of 120.
			circles[firedCount].registerEntityModifier(new MoveYModifier(0.2f, circles[firedCount].getY(), 320) {
				@Override
				protected void onModifierStarted(final IEntity pItem) {
					super.onModifierStarted(pItem);

				}

				@Override
				protected void onModifierFinished(final IEntity pItem) {
					super.onModifierFinished(pItem);
					// firedCount was incremented right after this modifier was registered, so
					// subtract 1 to get the bubble just fired.
					createStick(firedCount - 1);

					// Opens the next tap only after the stick for this bubble exists.
					isCanNewMove = true;

				}
			});
			// Each remaining bubble rises 35 to close the gap, so the next one to fire reaches the
			// top spot; bubble 1 moves from 165 to 200.
			for (int i = firedCount; i < CURRENT_BUBBLE_NUMBER; i++) {
				circles[i].registerEntityModifier(new MoveYModifier(0.2f, circles[i].getY(), circles[i].getY() + 35));
			}
			// With 7 queued bubbles, the seventh tap brings this to 7; that lets createTextSmall
			// call win and makes the guard above refuse further taps.
			firedCount++;
		}
		if (pSceneTouchEvent.isActionMove()) {
		}
		if (pSceneTouchEvent.isActionUp()) {
		}
		// Always consumes the scene touch.
		return true;
	}

	/**
	 * Creates and loads the interstitial on the UI thread. The listener's onAdLoaded does nothing,
	 * so readiness is checked only through isLoaded when showing.
	 */
	private void loadAdmobInterstitial() {
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd = new InterstitialAd(activity);
				mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
				AdRequest adRequestInter = new AdRequest.Builder().build();
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
					}
				});
				mInterstitialAd.loadAd(adRequestInter);
			}
		});
	}

	/**
	 * Both tasks run on the UI thread in the order posted, and the load task is posted first in
	 * createScene, so mInterstitialAd is set by the time this runs.
	 */
	private void showAdmobInterstitial() {
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If the ad has not finished loading, this chance to show one is skipped.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
	}
}
