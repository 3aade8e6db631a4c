/* Stand-in for the game core: draws nothing, keeps the unlocked level count in its preferences. */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {
	public SuperPlatformer(GameTracker tracker) {}

	public void onVideoCompleted() {
		Preferences prefs = Gdx.app.getPreferences("SuperPlatformer");
		prefs.putInteger("levels", prefs.getInteger("levels", 1) + 1).flush();
	}
}
