// Stand-in for the AdMob banner view (an ad service is not rebuilt): a View that shows nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * Size and ad unit id are ignored, unlike AdMob's view.
	 */
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	/** Requests nothing: there is no ad service here. */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
