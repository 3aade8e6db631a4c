/*
 * Hosts the libGDX game in a full-screen Android activity and turns the game's tracking ids into
 * ad and rewarded-video actions. onCreate inflates the layout, adds the game view, loads a
 * StartApp interstitial that shows itself once cached, creates an AdMob interstitial and registers
 * a Chartboost delegate. trackScreen and trackEvent post each id to a Handler, which picks the
 * action. For a rewarded video, id 107 caches a Chartboost video behind a progress dialog. The
 * delegate then closes the dialog and either plays the video or reports failure, and a completed
 * video calls game.onVideoCompleted. Lifecycle callbacks forward to Chartboost before the
 * superclass runs.
 */
package com.Telrevik.Subway.Smash;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {

	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private static final String STARTAPP_ID = "YOUR_STARTAPP_ID";


	private static final String TAG = "SuperPlatformerAndroid";

	private RelativeLayout mainLayout;
	private SuperPlatformer game;

	private FullAds enterAds;
	private FullAds levelAds;

	private Handler handler = new HandlerExtension();

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		mainLayout = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.main, null);
		setContentView(mainLayout);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        game = new SuperPlatformer(this);
        // initializeForView returns the render view instead of making it the content view, so it
        // can be added into the inflated layout.
        View gameView = initializeForView(game, config);
        mainLayout.addView(gameView);

        enterAds = new StartappAds(this,STARTAPP_ID);
		// Showing from onCached makes the entry interstitial appear once each time the activity is
		// created, as soon as it has loaded.
		enterAds.setListener(new FullAds.Listener(){
			@Override
			public void onCached() {
				enterAds.show();
			}

			@Override
			public void onClosed() {

			}

			@Override
			public void onFailed() {

			}
		});
		enterAds.load();

		levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
		levelAds.setAutoLoad(true);

		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// With auto caching off, rewarded videos load only when loadRewardedVideo asks for one.
		Chartboost.setAutoCacheAds(false);
		// The delegate is set here, before any cache request, so the cache, complete and fail
		// callbacks all reach cbDelegate.
		Chartboost.setDelegate(cbDelegate);

		// loadRewardedVideo depends on this dialog, so it must not run before onCreate has reached
		// this point.
		progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");
	}

	private    ProgressDialog progress;

	/**
	 * The dialog stays up until cbDelegate reports either a cached video or a load failure. The
	 * location string must match the one used in showRewardedVideo.
	 */
	private void loadRewardedVideo(){
		Chartboost.cacheRewardedVideo("Game Over");
		progress.show();
	}

	/**
	 * Called only from didCacheRewardedVideo, so a video is played only after it has been cached.
	 */
	private void showRewardedVideo(){
		Chartboost.showRewardedVideo("Game Over");
	}

	private void videoCompleted(){
		game.onVideoCompleted();
	}

	// Tracking ids arrive here; only 105, 106 and 107 trigger an action
	private final class HandlerExtension extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 || msg.what == 2 || msg.what == 3
					|| msg.what == 102 || msg.what == 101 || msg.what == 103
					|| msg.what == 104) {


			} else if (msg.what == 106) {
				if (levelAds != null){
					levelAds.show();
				}

			} else if (msg.what == 107) {
				loadRewardedVideo();

			} else if (msg.what == 105){

				// exitApp logs the exit and asks libGDX to shut the application down.
				exitApp();
			}
		}
	}

	public void exitApp(){

		Gdx.app.log(TAG,"exit ");
		Gdx.app.exit();

	}

	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG, "trackScreen, id=" + id);
		// Both tracking methods share this path: the id becomes Message.what, so a screen and an
		// event with the same number trigger the same action.
		handler.sendEmptyMessage(id);
	}

	@Override
	public void trackEvent(int id) {
		Gdx.app.log(TAG, "trackEvent, id=" + id);
		handler.sendEmptyMessage(id);
	}

    private ChartboostDelegate cbDelegate = new ChartboostDelegate() {

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG,"Video Cached" );
            // The dialog is dismissed before playing so that it does not cover the video.
            progress.dismiss();
            showRewardedVideo();
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");
            Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
            // The game is told to grant the reward only after the video has played to completion.
            videoCompleted();
        }


        @Override
        public void didFailToLoadRewardedVideo(String location,CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            Gdx.app.log(TAG,"Video failed : " + error);
            // Failure must also dismiss the dialog, or it would stay open with no video coming.
            progress.dismiss();
            Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onBackPressed() {
        // Chartboost.onBackPressed returns true when it has consumed the press.
        if (Chartboost.onBackPressed()) {
            // If a Chartboost view exists, close it and return
            return;
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        Chartboost.onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        Chartboost.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Chartboost.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Chartboost.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Chartboost.onDestroy(this);
        super.onDestroy();
    }
}
