/*
 * Robolectric tests of what leaves the scenes: which ad is shown at which game count, whether the
 * activity's pause and resume reach VunglePub, and how back moves from level to splash to closing.
 * They act only through taps, the looper clock and key events, and count the log lines that the ad
 * classes under stubs write.
 */
package com.obleto.crazyaa.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obleto.crazyaa.extras.UserData;
import com.obleto.crazyaa.manager.SceneManager;

import org.junit.Test;

public class ActivityTest extends GameTestBase {
	@Test
	public void adsShowAfterTheirGames() {
		start();
		// With liked set, no rating panel waits, so each lose goes straight to the next scene;
		// count 2 plus the count added by the tap's level makes game 3.
		UserData.getInstance().setLike(true);
		UserData.getInstance().setGameCount(2);
		tap(225, 400);
		lose();
		assertEquals("game 3: no ad", 0, logged("InterstitialAd", "show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
		lose();
		assertEquals("game 4: the interstitial", 1, logged("InterstitialAd", "show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));

		// Set while game 5 runs, so the stored count is 14 when that game ends; the expected ad is
		// then Unity's, and the interstitial total stays 1.
		UserData.getInstance().setGameCount(14);
		lose();
		assertEquals("game 14: Unity", 1, logged("UnityAds", "show"));
		assertEquals(1, logged("InterstitialAd", "show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
	}

	@Test
	public void theActivitysPauseAndResumeReachVungle() {
		start();
		tap(225, 400);
		// VunglePub.init is expected once the first level is up.
		assertEquals(1, logged("VunglePub", "init YOUR_VUNGLE_APP_ID"));
		// controller.pause runs GameActivity.onPause and so the level scene's onPauseScene, which
		// the test expects to reach VunglePub.onPause.
		controller.pause();
		assertEquals(1, logged("VunglePub", "onPause"));
		controller.resume();
		assertEquals(1, logged("VunglePub", "onResume"));
	}

	@Test
	public void backGoesToTheSplashLogoSceneThenCloses() {
		MainMenuScene level = play();
		// In the level scene back leads to the splash scene, which must also be SceneManager's
		// current scene.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.getEngine().getScene() instanceof SplashLogoScene);
		assertSame(activity.getEngine().getScene(), SceneManager.getInstance().getCurrentScene());

		// A new tap builds a new level scene and counts game 2.
		tap(225, 400);
		assertNotSame(level, level());
		assertSame(level(), activity.getEngine().getScene());
		assertEquals(2, UserData.getInstance().getGameCount());

		// The first back leaves the level for the splash, the second finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
