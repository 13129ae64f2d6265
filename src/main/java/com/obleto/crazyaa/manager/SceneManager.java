/*
 * Singleton that holds the current scene and moves between the splash logo scene and
 * MainMenuScene, the level scene. createSplashLogoScene only records the first scene, because
 * GameActivity gives it to the engine itself; the load methods build the next scene and pass it to
 * setScene.
 */
package com.obleto.crazyaa.manager;

import com.obleto.crazyaa.base.BaseScene;
import com.obleto.crazyaa.scene.MainMenuScene;
import com.obleto.crazyaa.scene.SplashLogoScene;

import org.andengine.engine.Engine;

/**
 * Creates the first scene and switches between scenes, disposing the one it leaves.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH_LOGO, SCENE_MENU
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public BaseScene createSplashLogoScene() {
		currentScene = new SplashLogoScene();
		return currentScene;
	}

	public void loadMenuSceneFromSplashLogo(final Engine mEngine) {
		setScene(mEngine, new MainMenuScene());
	}

	/** Starts the next game: the level is read again from UserData. */
	public void loadMenuSceneFromSelf(final Engine mEngine) {
		setScene(mEngine, new MainMenuScene());
	}

	public void loadSplashLogoSceneFromMenu(final Engine mEngine) {
		setScene(mEngine, new SplashLogoScene());
	}

	/**
	 * A current scene must already exist (createSplashLogoScene sets the first), or disposeScene
	 * would be called on null. The new scene is fully built, since its constructor runs
	 * createScene, and shown before the scene left is disposed.
	 */
	private void setScene(final Engine mEngine, final BaseScene scene) {
		BaseScene leftScene = currentScene;
		currentScene = scene;
		mEngine.setScene(scene);
		leftScene.disposeScene();
	}
}
