/*
 * Base for every scene: its constructor copies the engine, activity, buffer manager and camera out
 * of ResourcesManager, so ResourcesManager.prepareManager must have run before any scene is built.
 * It declares the hooks that others call: GameActivity forwards the back key and the pause,
 * resume, result and destroy callbacks, and SceneManager calls disposeScene on the scene it
 * leaves.
 */
package com.obleto.crazyaa.base;

import android.content.Intent;

import com.obleto.crazyaa.GameActivity;
import com.obleto.crazyaa.manager.ResourcesManager;
import com.obleto.crazyaa.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A scene of the game. The constructor takes the shared objects from ResourcesManager and then
 * builds the scene through createScene, so createScene runs before a subclass's field
 * initialisers.
 */
public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	/**
	 * The shared fields are set before createScene, so createScene can already use vbom and
	 * resourcesManager.
	 */
	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	/**
	 * SceneManager calls this after the next scene is already on the engine.
	 */
	public abstract void disposeScene();

	public abstract void onPauseScene();

	public abstract void onResumeScene();

	/**
	 * GameActivity ignores the returned flag; SplashLogoScene always gives false.
	 */
	public abstract boolean onResultScene(final int aRequestCode, final int aResultCode, final Intent aData);

	public abstract void onDestroyScene();
}
