/* Stand-in for the wrapper's Startapp interstitial; see FullAds. */
package com.boontaran.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String id) {
		super(activity, id);
	}
}
