/*
 * Plays levels through taps and time and checks the level scene: the first level's layout, one
 * bubble's flight onto the wheel, a win once every bubble is fired, and a loss when a bubble hits
 * a preset stick. Each end is checked on the scene that ended and then, after its end animation,
 * on the new scene SceneManager holds.
 */
package com.obleto.crazyaa.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obleto.crazyaa.extras.UserData;

import org.andengine.util.adt.color.Color;
import org.junit.Test;

public class LevelSceneTest extends GameTestBase {
	@Test
	public void startShowsSplashThenATapStartsLevelOne() {
		start();
		SplashLogoScene splash = (SplashLogoScene) activity.getEngine().getScene();
		assertEquals("TAP TO PLAY", text(splash.tap));

		tap(225, 400);
		MainMenuScene level = (MainMenuScene) activity.getEngine().getScene();
		// Level 1 is expected to queue 7 bubbles labelled 1 to 7, the label being each bubble's
		// first child.
		assertEquals(7, level.circles.length);
		for (int i = 0; i < 7; i++) {
			assertEquals(String.valueOf(i + 1), text(level.circles[i].getChildByIndex(0)));
		}
		// Two preset sticks at 10 and 20 degrees, and no third.
		assertEquals(10, level.sticksPrevious[0].getRotation(), 0);
		assertEquals(20, level.sticksPrevious[1].getRotation(), 0);
		assertNull(level.sticksPrevious[2]);
		assertEquals("LEVEL :", text(level.levelLabel));
		// The score text reads the level over 1300.
		assertEquals("1/1300", text(level.score));
		assertEquals("1", text(level.mainLevelT));
		assertEquals(1, UserData.getInstance().getGameCount());
	}

	@Test
	public void aTapFiresOneBubbleOntoTheWheel() {
		MainMenuScene level = play();
		// The second tap, 0.1 s after the first while that bubble still flies, is expected to fire
		// nothing, hence sticks[1] stays null.
		tap(225, 400);
		idle(0.1);
		tap(225, 400);
		idle(0.2);

		// Local point (15, 15) in scene coordinates: x within 30 of 225, y within 3 of 320.
		float[] bubble = level.circlesStick[0].convertLocalCoordinatesToSceneCoordinates(15, 15);
		assertEquals(225, bubble[0], 30);
		assertEquals(320, bubble[1], 3);
		assertEquals("1", text(level.sticks[0].getChildByIndex(1)));
		// The queue moved up: the next bubble sits at y 200 and the one after at 165, 35 lower.
		assertEquals(200, level.circles[1].getY(), 0.01);
		assertEquals(165, level.circles[2].getY(), 0.01);
		assertNull(level.sticks[1]);
		assertEquals(1, logged("Sound", "play sfx/click.wav"));
	}

	@Test
	public void firingEveryBubbleWinsAndPlaysTheNextLevel() {
		MainMenuScene level = play();
		// 0.25 s between taps is enough for each bubble to land before the next tap.
		for (int i = 0; i < 7; i++) {
			tap(225, 400);
			idle(0.25);
		}
		// A win turns the background to red 0, green 1, plays the win sound and stores best and
		// level 1.
		Color background = level.background.getColor();
		assertEquals(0, background.getRed(), 0);
		assertEquals(1, background.getGreen(), 0);
		assertEquals(1, logged("Sound", "play sfx/win.wav"));
		assertEquals(1, UserData.getInstance().getBest());
		assertEquals(1, UserData.getInstance().getLevel());
		assertTrue(level.circleMain.getScaleX() > 1);

		// One second later the next level has 12 bubbles and shows 2/1300.
		idle(1);
		MainMenuScene next = level();
		assertNotSame(level, next);
		assertEquals(12, next.circles.length);
		assertEquals("2/1300", text(next.score));
	}

	@Test
	public void aBubbleHittingAPresetStickLosesAndReplaysTheLevel() {
		MainMenuScene level = play();
		// After 4.5 s a preset stick passes the bottom, so the fired bubble meets it.
		idle(4.5);
		tap(225, 400);
		idle(0.3);
		// A loss turns the background to red 1, green 0, plays the die sound and leaves best at 0;
		// the new scene replays level 1.
		Color background = level.background.getColor();
		assertEquals(1, background.getRed(), 0);
		assertEquals(0, background.getGreen(), 0);
		assertEquals(1, logged("Sound", "play sfx/die.wav"));
		assertEquals(0, UserData.getInstance().getBest());

		idle(1);
		MainMenuScene next = level();
		assertNotSame(level, next);
		assertEquals(7, next.circles.length);
		assertEquals("1/1300", text(next.score));
	}
}
