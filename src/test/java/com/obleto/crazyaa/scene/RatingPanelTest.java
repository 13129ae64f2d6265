/*
 * Checks the "do you like" panel after a lost game: when it is offered, what YES and NO do, and
 * how the network gates it. playGame stores one below the wanted game count, because starting a
 * level adds one; setActiveNetwork changes what ConnectivityManager reports through Robolectric's
 * shadow. The tests expect the panel at counts 3, 13 and 23 when liked is false.
 */
package com.obleto.crazyaa.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obleto.crazyaa.extras.UserData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RatingPanelTest extends GameTestBase {
	/**
	 * Both buttons share this y; YES is tapped at x 120, NO at x 330.
	 */
	private static final float BUTTONS_Y = 355;

	private MainMenuScene playGame(final int count) {
		start();
		// playGame(3) stores 2, and the level it starts makes it 3.
		UserData.getInstance().setGameCount(count - 1);
		tap(225, 400);
		return level();
	}

	private void setActiveNetwork(final NetworkInfo network) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
	}

	@Test
	public void yesOpensTheStorePageAndNoGoesOn() {
		MainMenuScene level = playGame(3);
		lose();
		// Within 2 s the panel has slid to y 400 and the ended scene stays current while it waits.
		idle(2);
		assertEquals(400, level.doYouLikeBack.getY(), 0.01);
		assertSame(level, level());

		// YES stores liked, opens the app's Play Store page as an ACTION_VIEW intent and moves to
		// a new scene.
		tap(120, BUTTONS_Y);
		idle(0.2);
		assertTrue(UserData.getInstance().isLiked());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.obleto.crazyaa", store.getDataString());
		assertNotSame(level, level());

		// Liked cleared and count 13 set while the next level runs, so its loss offers the panel
		// again; NO then moves on without storing liked.
		UserData.getInstance().setLike(false);
		UserData.getInstance().setGameCount(13);
		level = level();
		lose();
		idle(2);
		tap(330, BUTTONS_Y);
		idle(0.2);
		assertNotSame(level, level());
		assertFalse(UserData.getInstance().isLiked());
	}

	@Test
	public void thePanelNeedsANetworkAndIsOfferedUntilLiked() {
		MainMenuScene level = playGame(3);
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// With no network the lost game goes straight to the next scene and the panel stays at y
		// 960, above the 800-high scene.
		setActiveNetwork(null);
		lose();
		assertNotSame("no network at the end: next scene at once", level, level());
		assertEquals(960, level.doYouLikeBack.getY(), 0);

		setActiveNetwork(network);
		// Liked suppresses the panel even with a network.
		UserData.getInstance().setLike(true);
		UserData.getInstance().setGameCount(13);
		level = level();
		lose();
		assertNotSame("already liked: next scene at once", level, level());

		UserData.getInstance().setLike(false);
		UserData.getInstance().setGameCount(23);
		level = level();
		lose();
		idle(2);
		// The network drops after the panel is up: YES shows a toast, the panel and scene stay and
		// liked stays false.
		setActiveNetwork(null);
		tap(120, BUTTONS_Y);
		idle(0.2);
		assertEquals("ERROR: No Internet Connection!", ShadowToast.getTextOfLatestToast());
		assertSame("no network at YES: the panel stays", level, level());
		assertEquals(400, level.doYouLikeBack.getY(), 0.01);
		assertFalse(UserData.getInstance().isLiked());
	}
}
