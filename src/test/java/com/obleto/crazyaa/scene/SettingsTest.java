/*
 * Checks what is read from saved progress: the mute toggle, which must survive an activity
 * restart, and the level set-up that follows best. Sound plays are counted from the Sound log, so
 * muting shows as a count of zero.
 */
package com.obleto.crazyaa.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obleto.crazyaa.extras.UserData;
import com.obleto.crazyaa.manager.SceneManager;

import org.junit.Test;

public class SettingsTest extends GameTestBase {
	@Test
	public void theSoundButtonMutesAndTheSettingSurvivesARestart() {
		MainMenuScene level = play();
		// The sound button sits at the top right; tile 1 is the muted look.
		tap(410, 770);
		idle(0.3);
		assertEquals(1, level.sound.getCurrentTileIndex());
		assertTrue(UserData.getInstance().isMuted());
		tap(225, 400);
		idle(0.3);
		assertEquals(0, logged("Sound", "play sfx/click.wav"));

		// The activity is destroyed and rebuilt, yet the new level still shows tile 1 and the game
		// count is 2, both read back from SharedPreferences.
		controller.pause().stop().destroy();
		level = play();
		assertEquals(1, level.sound.getCurrentTileIndex());
		assertEquals(2, UserData.getInstance().getGameCount());
		tap(410, 770);
		idle(0.3);
		assertEquals(0, level.sound.getCurrentTileIndex());
		assertFalse(UserData.getInstance().isMuted());
		tap(225, 400);
		idle(0.3);
		assertEquals(1, logged("Sound", "play sfx/click.wav"));
	}

	@Test
	public void levelSetUpFollowsTheSavedProgress() {
		MainMenuScene level = play();
		// Level 1 is odd: the wheel's rotation starts at or above 0 and grows over a second.
		assertTrue("odd levels turn one way", level.circleMain.getRotation() >= 0);
		idle(1);
		assertTrue(level.circleMain.getRotation() > 0);

		// best 98 drops to 10: level 11. Levels 15 to 24 get one bubble more, from 25 on two more.
		int[][] bestAndBubbles = { { 98, 10 }, { 13, 8 }, { 14, 13 }, { 23, 9 }, { 24, 12 }, { 1, 12 } };
		// Each row stores best and rebuilds the level in place; a best above 97 is expected to be
		// stored back as 10, any other unchanged.
		for (int[] row : bestAndBubbles) {
			UserData.getInstance().setBest(row[0]);
			SceneManager.getInstance().loadMenuSceneFromSelf(activity.getEngine());
			assertEquals("bubbles after best " + row[0], row[1], level().circles.length);
			assertEquals(row[0] > 97 ? 10 : row[0], UserData.getInstance().getBest());
		}
		// play() counted game 1 and the six rebuilds make 7.
		assertEquals("every scene counts a game", 7, UserData.getInstance().getGameCount());
		idle(1);
		// The last row leaves best 1, so level 2, an even level, turns the wheel below 0.
		assertTrue("even levels turn the other way", level().circleMain.getRotation() < 0);
	}
}
