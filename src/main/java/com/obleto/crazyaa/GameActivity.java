/*
 * Sets up the engine and hands the back key and the activity's lifecycle to whichever scene
 * SceneManager holds as current. onCreateEngineOptions builds the camera, onCreateResources then
 * loads saved data, shared resources and ads with that camera, and onCreateScene returns the
 * splash logo scene, which createSplashLogoScene has also made SceneManager's current scene. Every
 * later callback goes through getCurrentScene, so it reaches the level scene once one has replaced
 * the splash.
 */
package com.obleto.crazyaa;

import android.content.Intent;
import android.view.KeyEvent;

import com.obleto.crazyaa.extras.UserData;
import com.obleto.crazyaa.manager.ResourcesManager;
import com.obleto.crazyaa.manager.SceneManager;
import com.unity3d.ads.UnityAds;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import java.io.IOException;

/**
 * The launcher activity: a 450 x 800 portrait camera, the saved data and resources, Unity Ads,
 * and the splash logo scene first. The back key and the activity's lifecycle are handed to the
 * current scene.
 */
public class GameActivity extends SimpleBaseGameActivity {
	/**
	 * The scene is 450 by 800 units; RatioResolutionPolicy keeps that 9:16 ratio on any screen by
	 * scaling to fit and leaving bars on the spare side.
	 */
	private static final int CAMERA_WIDTH = 450;
	private static final int CAMERA_HEIGHT = 800;
	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field because onCreateResources hands the same camera to ResourcesManager,
		// which every scene then reads.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH,
				CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() throws IOException {
		// UserData must be ready before any scene is built, and the splash scene is only built
		// later, in onCreateScene.
		UserData.getInstance().init(this);
		// prepareManager has to come before loadResources, which reaches the texture, font and
		// sound managers through the stored activity.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
		// Initialize with your game ID from the Unity Ads dashboard:
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID");
	}

	@Override
	protected Scene onCreateScene() {
		return SceneManager.getInstance().createSplashLogoScene();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is always consumed (true), so the system never closes the activity by itself; each
		// scene decides, and SplashLogoScene finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The activity's own pause runs first, then the scene is told.
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onPauseScene();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SceneManager.getInstance().getCurrentScene().onResumeScene();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SceneManager.getInstance().getCurrentScene().onResultScene(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SceneManager.getInstance().getCurrentScene().onDestroyScene();
	}
}
