/* Stand-in for the wrapper's Admob interstitial; see FullAds. */
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {
	public AdmobAds(Activity activity, String id) {
		super(activity, id);
	}
}
