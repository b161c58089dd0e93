/*
 * Stand-in for the AdMob SDK's banner view, which is not rebuilt here: an empty view that takes
 * the banner's place in the layout. No ad is requested or shown.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unlike the AdMob SDK, which fetches and shows a banner, this requests nothing.
	 */
	public void loadAd(AdRequest request) {
	}
}
