// Stand-in for the GLES1 AndEngine's Box2D extension PhysicsConstants: 32 pixels to the metre.
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
