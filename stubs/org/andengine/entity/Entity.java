/*
 * Stand-in for AndEngine's Entity (the engine is not served). Position is the anchor point in the
 * parent's frame, whose origin is the parent's bottom-left corner (y up); rotation is clockwise in
 * degrees about the rotation centre, scale is about the centre; both centres and the anchor are
 * fractions of the size. Each update runs the modifiers, newest first, then the children.
 */
package org.andengine.entity;

import android.graphics.Matrix;

import org.andengine.entity.modifier.EntityModifier;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
	private final List<Entity> children = new ArrayList<Entity>();
	private final List<EntityModifier> modifiers = new ArrayList<EntityModifier>();
	private Entity parent;
	private float x;
	private float y;
	protected float width;
	protected float height;
	private float anchorCenterX = 0.5f;
	private float anchorCenterY = 0.5f;
	private float rotation;
	private float rotationCenterX = 0.5f;
	private float rotationCenterY = 0.5f;
	private float scale = 1;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private boolean visible = true;

	public Entity(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setY(final float y) {
		this.y = y;
	}

	public void setPosition(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setAnchorCenter(final float anchorCenterX, final float anchorCenterY) {
		this.anchorCenterX = anchorCenterX;
		this.anchorCenterY = anchorCenterY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(final float rotation) {
		this.rotation = rotation;
	}

	public void setRotationCenter(final float rotationCenterX, final float rotationCenterY) {
		this.rotationCenterX = rotationCenterX;
		this.rotationCenterY = rotationCenterY;
	}

	public float getScaleX() {
		return scale;
	}

	public void setScale(final float scale) {
		this.scale = scale;
	}

	public void setColor(final float red, final float green, final float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setAlpha(final float alpha) {
		this.alpha = alpha;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	public void attachChild(final Entity child) {
		// Any earlier parent is overwritten without a check, whereas AndEngine's attachChild
		// throws IllegalStateException for a child that already has a parent.
		child.parent = this;
		children.add(child);
	}

	public Entity getChildByIndex(final int index) {
		return children.get(index);
	}

	public void registerEntityModifier(final EntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	public void onUpdate(final float secondsElapsed) {
		onManagedUpdate(secondsElapsed);
	}

	/** Copies are walked, so a callback may register or clear modifiers, or attach children. */
	protected void onManagedUpdate(final float secondsElapsed) {
		List<EntityModifier> running = new ArrayList<EntityModifier>(modifiers);
		for (int i = running.size() - 1; i >= 0; i--) {
			EntityModifier modifier = running.get(i);
			if (modifiers.contains(modifier)) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			child.onUpdate(secondsElapsed);
		}
	}

	public Matrix getLocalToSceneTransformation() {
		Matrix matrix = new Matrix();
		// Scale here is always about the centre, whereas AndEngine's scale centre can be changed
		// with setScaleCenter.
		matrix.postScale(scale, scale, width * 0.5f, height * 0.5f);
		matrix.postRotate(-rotation, rotationCenterX * width, rotationCenterY * height);
		matrix.postTranslate(x - anchorCenterX * width, y - anchorCenterY * height);
		if (parent != null) {
			matrix.postConcat(parent.getLocalToSceneTransformation());
		}
		return matrix;
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(final float localX, final float localY) {
		float[] point = { localX, localY };
		getLocalToSceneTransformation().mapPoints(point);
		return point;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(final float sceneX, final float sceneY) {
		Matrix inverse = new Matrix();
		getLocalToSceneTransformation().invert(inverse);
		float[] point = { sceneX, sceneY };
		inverse.mapPoints(point);
		return point;
	}
}
