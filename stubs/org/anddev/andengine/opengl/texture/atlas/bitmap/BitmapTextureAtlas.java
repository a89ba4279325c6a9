// Stand-in for the GLES1 AndEngine's BitmapTextureAtlas: with no GL there is nothing to hold.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	/**
	 * Any size is taken here; AndEngine's atlas throws unless both sides are powers of two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
