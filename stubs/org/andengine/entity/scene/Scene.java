/*
 * Stand-in for AndEngine's Scene (the engine is not served): the root entity. A touch goes to the
 * touch areas, newest first, whose scene box holds it; the first that takes it wins, else the
 * scene touch listener gets it. With binding on, the area that took ACTION_DOWN gets the rest.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {
	private final List<RectangularShape> touchAreas = new ArrayList<RectangularShape>();
	private Background background;
	private IOnSceneTouchListener onSceneTouchListener;
	private boolean bindingOnActionDown;
	private RectangularShape boundArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(final Background background) {
		this.background = background;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener onSceneTouchListener) {
		this.onSceneTouchListener = onSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean bindingOnActionDown) {
		this.bindingOnActionDown = bindingOnActionDown;
	}

	public void registerTouchArea(final RectangularShape area) {
		touchAreas.add(area);
	}

	public boolean onSceneTouchEvent(final TouchEvent event) {
		if (boundArea != null) {
			RectangularShape area = boundArea;
			if (!event.isActionDown() && !event.isActionMove()) {
				boundArea = null;
			}
			return touchArea(area, event);
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			RectangularShape area = touchAreas.get(i);
			if (area.contains(event.getX(), event.getY()) && touchArea(area, event)) {
				if (bindingOnActionDown && event.isActionDown()) {
					boundArea = area;
				}
				return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, event);
	}

	private boolean touchArea(final RectangularShape area, final TouchEvent event) {
		float[] local = area.convertSceneCoordinatesToLocalCoordinates(event.getX(), event.getY());
		return area.onAreaTouched(event, local[0], local[1]);
	}
}
