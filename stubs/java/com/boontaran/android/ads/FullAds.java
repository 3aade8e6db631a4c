/* Stand-in for the interstitial ad wrapper: a ready ad is a plain dialog. */
package com.boontaran.android.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Loading readies the ad on the main thread; show spends it on a dialog whose dismissal reloads
 * under auto-load.
 */
public abstract class FullAds {
	public interface Listener {
		void onCached();
		void onClosed();
		void onFailed();
	}

	private final Activity activity;
	private final String id;
	private Listener listener;
	private boolean autoLoad;
	private boolean ready;

	protected FullAds(Activity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			ready = true;
			if (listener != null) listener.onCached();
		});
	}

	public void show() {
		if (!ready) return;
		ready = false;
		new AlertDialog.Builder(activity).setTitle(getClass().getSimpleName()).setMessage(id)
				.setPositiveButton("Close", null).setOnDismissListener(d -> {
					if (listener != null) listener.onClosed();
					if (autoLoad) load();
				}).show();
	}
}
