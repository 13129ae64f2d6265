/*
 * Singleton over one private SharedPreferences file: each getter reads its key with a default of 0
 * or false, and each setter writes the key back with apply, which updates the in-memory value at
 * once and the disk in the background. prefs stays null until init, so any get or set before init
 * throws a NullPointerException.
 */
package com.obleto.crazyaa.extras;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved state in SharedPreferences, so it survives a restart: best (levels won),
 * level (the shown level counter), the game count (games started), muted and liked. All start at
 * 0 or false. GameActivity calls init before any scene reads it.
 */
public class UserData {
	private static final UserData INSTANCE = new UserData();
	private static final String PREFS_NAME = "userData";
	private SharedPreferences prefs;

	public static UserData getInstance() {
		return INSTANCE;
	}

	public void init(final Context context) {
		// MODE_PRIVATE keeps the file to this app; calling init again only fetches the same file.
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getBest() {
		return prefs.getInt("best", 0);
	}

	public void setBest(final int best) {
		// apply returns at once, so a getter called right after already sees the new value.
		prefs.edit().putInt("best", best).apply();
	}

	public int getLevel() {
		return prefs.getInt("level", 0);
	}

	public void setLevel(final int level) {
		prefs.edit().putInt("level", level).apply();
	}

	public int getGameCount() {
		return prefs.getInt("gameCount", 0);
	}

	public void setGameCount(final int gameCount) {
		prefs.edit().putInt("gameCount", gameCount).apply();
	}

	public boolean isMuted() {
		return prefs.getBoolean("muted", false);
	}

	public void setMuted(final boolean muted) {
		prefs.edit().putBoolean("muted", muted).apply();
	}

	public boolean isLiked() {
		return prefs.getBoolean("liked", false);
	}

	public void setLike(final boolean liked) {
		prefs.edit().putBoolean("liked", liked).apply();
	}
}
