// Stand-in for the GLES1 AndEngine's TextureOptions: there is no GL, so an option is only a name.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
