/*
 * Base for the scene tests: start runs GameActivity through Robolectric's create, start and
 * resume, tap turns a scene point into touch-down and touch-up on the content view, idle moves the
 * main looper's clock so the engine's posted frames run, and logged counts log lines. Scenes are
 * read back through SceneManager's current scene. start must come first, as tap and the tests use
 * the activity it sets.
 */
package com.obleto.crazyaa.scene;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obleto.crazyaa.GameActivity;
import com.obleto.crazyaa.manager.SceneManager;

import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Plays the game as a user would: GameActivity under Robolectric, taps in scene points, time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Touches down and up at a scene point (450 x 800, y up). */
	protected void tap(final float sceneX, final float sceneY) {
		// The first child of the content frame is the view that receives the touches.
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scene y grows upward but view y downward. On a 900 by 1600 view, scene (225, 400)
		// becomes view (450, 800) and scene (410, 770) becomes (820, 60).
		float x = sceneX * surface.getWidth() / 450;
		float y = (800 - sceneY) * surface.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		// Down then up with the same time, as one quick tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			surface.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	protected static void idle(final double seconds) {
		// Advances by the seconds rounded to whole milliseconds and runs what falls due:
		// idle(0.25) is 250 ms, about 15 frames of 16 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Starts the app and taps the splash logo scene, which brings the level scene. */
	protected MainMenuScene play() {
		start();
		tap(225, 400);
		return level();
	}

	/** From a level scene just made: a tap as a preset stick passes the bottom, then the 0.9 s end. */
	protected void lose() {
		// The 1.2 s wait outlasts the 0.9 s end, so the next scene is in place when lose returns.
		idle(4.5);
		tap(225, 400);
		idle(1.2);
	}

	/**
	 * Throws ClassCastException if the current scene is the splash scene.
	 */
	protected static MainMenuScene level() {
		return (MainMenuScene) SceneManager.getInstance().getCurrentScene();
	}

	protected static String text(final Object text) {
		return ((Text) text).getText().toString();
	}

	/**
	 * Only messages equal to the whole string count, so "show" and "show <id>" are told apart, and
	 * every matching line counts, not just new ones.
	 */
	protected static int logged(final String tag, final String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}
}
