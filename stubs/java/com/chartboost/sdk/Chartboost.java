/* Stand-in for the rewarded video service: a video caches online, shows as a plain view, and a tap plays it out. */
package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static View video;

	public static void startWithAppId(Activity host, String appId, String appSignature) {
		activity = host;
	}

	/**
	 * Ignores the flag, unlike Chartboost, where it turns automatic caching on or off; here a
	 * video is cached only through cacheRewardedVideo.
	 */
	public static void setAutoCacheAds(boolean autoCache) {}

	public static void setDelegate(ChartboostDelegate listener) {
		delegate = listener;
	}

	public static void cacheRewardedVideo(String location) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (network != null && network.isConnected()) delegate.didCacheRewardedVideo(location);
			else delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
		});
	}

	public static void showRewardedVideo(String location) {
		video = new View(activity);
		video.setBackgroundColor(Color.BLACK);
		video.setOnClickListener(v -> {
			onBackPressed();
			delegate.didCompleteRewardedVideo(location, 1);
		});
		activity.addContentView(video, new ViewGroup.LayoutParams(-1, -1));
	}

	public static boolean onBackPressed() {
		if (video == null) return false;
		((ViewGroup) video.getParent()).removeView(video);
		video = null;
		return true;
	}

	public static void onCreate(Activity host) {}
	public static void onStart(Activity host) {}
	public static void onResume(Activity host) {}
	public static void onPause(Activity host) {}
	public static void onStop(Activity host) {}
	public static void onDestroy(Activity host) {}
}
