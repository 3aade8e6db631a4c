/*
 * Drives the SuperPlatformerAndroid activity under Robolectric through its trackScreen and
 * trackEvent calls and the back key, then checks what shows: window flags, the GL view, dialogs,
 * toasts, content views, log lines, the finishing state and the "levels" preference. JUnit builds
 * a new test instance per test, so each test gets a freshly set up activity. Work posted to the
 * main looper runs only when a test drains it, which is why most assertions follow idle().
 */
package com.Telrevik.Subway.Smash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private final SuperPlatformerAndroid app = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();
	private final ViewGroup content = app.findViewById(android.R.id.content);
	/**
	 * Read once right after setup, so a test can compare the level count before and after it acts.
	 */
	private final int levels = levels();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int levels() {
		// Same preferences file the game core stub increments; gives 1 when no count is stored
		// yet.
		return Gdx.app.getPreferences("SuperPlatformer").getInteger("levels", 1);
	}

	@Test
	public void launch() {
		idle();
		assertNotEquals(0, app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The content root's first child is a RelativeLayout whose first child is the GL surface.
		assertTrue(((RelativeLayout) content.getChildAt(0)).getChildAt(0) instanceof GLSurfaceView);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void levelInterstitialIsFreshEachTime() {
		idle();
		Dialog ad = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 2; i++) {
			app.trackScreen(106);
			idle();
			// Each call must show a new dialog rather than leave the old one up.
			assertNotSame(ad, ShadowDialog.getLatestDialog());
			ad = ShadowDialog.getLatestDialog();
			assertTrue(ad.isShowing());
			ad.dismiss();
			// Lets the reload that the ad stub posts on dismiss run; without it the next show
			// finds no ready ad and nothing appears.
			idle();
		}
	}

	@Test
	public void rewardedVideoUnlocksALevel() {
		app.trackEvent(107);
		// Runs just one queued task, so the progress dialog is checked before the remaining tasks
		// hide it.
		shadowOf(Looper.getMainLooper()).runOneTask();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("Loading", shadowOf(progress).getTitle());
		idle();
		assertFalse(progress.isShowing());
		// Child 1 is the video view added on top of the game; tapping it removes the view and
		// completes the video.
		content.getChildAt(1).performClick();
		assertEquals(1, content.getChildCount());
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(levels + 1, levels());
	}

	@Test
	public void noNetworkNoVideo() {
		// With no active network the video stub reports INTERNET_UNAVAILABLE instead of caching.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		app.trackEvent(107);
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
		assertEquals(1, content.getChildCount());
		assertEquals(levels, levels());
	}

	@Test
	public void exit() {
		app.trackEvent(105);
		idle();
		assertTrue(app.isFinishing());
	}

	@Test
	public void otherIdsAreOnlyLogged() {
		idle();
		int dialogs = ShadowDialog.getShownDialogs().size();
		ShadowLog.clear();
		// Leaves out 105, 106 and 107, so each id here must produce exactly one log line under the
		// tag and nothing visible.
		int[] ids = {1, 2, 3, 101, 102, 103, 104, 999};
		for (int id : ids) app.trackScreen(id);
		idle();
		assertEquals(ids.length, ShadowLog.getLogsForTag("SuperPlatformerAndroid").size());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(app.isFinishing());
	}

	@Test
	public void backClosesAnOpenVideoFirst() {
		app.trackEvent(107);
		idle();
		// The first back press only closes the video, with no level granted; the second finishes
		// the activity.
		app.onBackPressed();
		assertEquals(1, content.getChildCount());
		assertEquals(levels, levels());
		assertFalse(app.isFinishing());
		app.onBackPressed();
		assertTrue(app.isFinishing());
	}
}
