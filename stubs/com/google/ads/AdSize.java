// Stand-in for the AdMob banner size (an ad service is not rebuilt).
package com.google.ads;

public class AdSize {
	/**
	 * No dimensions here; AdMob's BANNER is 320x50.
	 */
	public static final AdSize BANNER = new AdSize();
}
