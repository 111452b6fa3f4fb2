/*
 * Wraps the default SharedPreferences for the player. The constructor reads both values once, and
 * saveMode writes the mode without touching any instance, so callers also update mode themselves,
 * as PlaybackModeClickListener does.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenmeto.tiktokdownloader.R;

/**
 * The player screen's saved settings: whether the first-run guide is still due, and the playback
 * mode (1 or 2).
 */
public class PlayerPreferences {
    public final SharedPreferences preferences;
    public boolean firstRun;
    public int mode;

    public PlayerPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so a device that has never stored the key shows the guide.
        this.firstRun = this.preferences.getBoolean("firstRun", true);
        this.mode = this.preferences.getInt("mode", 1);
    }

    public static void saveMode(Context context, int mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("mode", mode).apply();
    }

    /**
     * The name shown for a playback mode.
     */
    public static int modeLabel(int mode) {
        // Any mode other than 1, for example 0 or 3, gets the mode-2 label.
        return mode == 1 ? R.string.txt_player_mode_1 : R.string.txt_player_mode_2;
    }
}
