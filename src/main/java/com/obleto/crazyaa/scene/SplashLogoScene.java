/*
 * Draws a white background, the logo above the middle and a dark "TAP TO PLAY" text below it, and
 * registers itself as the scene's touch listener. The first touch-down asks SceneManager to swap
 * in the level scene, which also disposes this one; the pause, resume, result, destroy and dispose
 * hooks have nothing to do, as the scene starts no sound or timer.
 */
package com.obleto.crazyaa.scene;

import android.content.Intent;

import com.obleto.crazyaa.base.BaseScene;
import com.obleto.crazyaa.manager.SceneManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * The first scene: the logo and "TAP TO PLAY". A tap starts the level scene; back closes the app.
 */
public class SplashLogoScene extends BaseScene implements IOnSceneTouchListener {
	/**
	 * Package-private so tests in this package can read its text. It must stay without an
	 * initializer: createScene sets it during BaseScene's constructor, and an initializer would
	 * run afterwards and replace it.
	 */
	Text tap;

	@Override
	public void createScene() {
		setBackground(new Background(1f, 1f, 1f));
		// Positions are centres in the 450 by 800 scene with y up, so x 225 is the middle and y
		// 500 is above the centre line.
		attachChild(new Sprite(225, 500, resourcesManager.gLogoRegion, vbom));
		tap = new Text(225, 250, resourcesManager.fTitle, "TAP TO PLAY", vbom);
		tap.setColor(0.196f, 0.207f, 0.278f);
		attachChild(tap);
		setOnSceneTouchListener(this);
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Only the down action switches scenes; the up of the same tap goes to whatever scene the
		// engine holds by then. Every touch is consumed.
		if (pSceneTouchEvent.isActionDown()) {
			SceneManager.getInstance().loadMenuSceneFromSplashLogo(engine);
		}
		return true;
	}

	@Override
	public void onBackKeyPressed() {
		// Closing the activity is what ActivityTest checks with isFinishing after back on this
		// scene.
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH_LOGO;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void onPauseScene() {
	}

	@Override
	public void onResumeScene() {
	}

	@Override
	public boolean onResultScene(final int aRequestCode, final int aResultCode, final Intent aData) {
		return false;
	}

	@Override
	public void onDestroyScene() {
	}
}
