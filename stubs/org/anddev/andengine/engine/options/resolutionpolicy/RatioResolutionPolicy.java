// Stand-in for the GLES1 AndEngine's RatioResolutionPolicy. With no renderer it only names the
// design size; touches are scaled by the camera against the view's real size.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
	}
}
