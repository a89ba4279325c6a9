// Stand-in for the ellipse shape that the game's power gauge uses: an angle that the game grows,
// on a shape of the ellipse's size. Nothing is drawn.
package org.anddev.andengine.extension.physics.box2d.util;

import org.anddev.andengine.entity.shape.Shape;

public class Ellipse extends Shape {
	private float mAngle;

	public Ellipse(final float pX, final float pY, final float pRadius, final float pAngle) {
		super(pX, pY, 2 * pRadius, 2 * pRadius);
		this.mAngle = pAngle;
	}

	public float getAngle() {
		return this.mAngle;
	}

	public void setAngle(final float pAngle) {
		this.mAngle = pAngle;
	}
}
