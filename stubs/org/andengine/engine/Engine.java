/*
 * Stand-in for AndEngine's Engine (the engine is not served): it draws nothing. While started, it
 * updates the current scene on the main looper with the real elapsed time, and turns touches on
 * the content view into scene touches through the camera (y up).
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Camera camera;
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private Scene scene;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			if (scene != null) {
				scene.onUpdate((now - lastFrame) / 1000f);
			}
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * Only the camera is taken from the options; AndEngine's Engine also uses their resolution
	 * policy and touch settings.
	 */
	public Engine(final EngineOptions options) {
		camera = options.getCamera();
	}

	public void start() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public void stop() {
		handler.removeCallbacks(frame);
	}

	public void setScene(final Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbom;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		if (scene == null || view.getWidth() == 0 || view.getHeight() == 0) {
			return false;
		}
		float x = event.getX() * camera.getWidth() / view.getWidth();
		float y = camera.getHeight() - event.getY() * camera.getHeight() / view.getHeight();
		return scene.onSceneTouchEvent(new TouchEvent(x, y, event.getActionMasked()));
	}
}
