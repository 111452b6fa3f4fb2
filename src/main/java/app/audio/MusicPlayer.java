/*
 * Holds playback state for a playlist and wraps one MediaPlayer kept in a static field, so every
 * MusicPlayer instance and MusicCompletionListener act on the same player.
 */
package app.audio;

import android.app.Activity;
import android.media.MediaPlayer;

import app.model.MusicItem;

import java.util.ArrayList;

public class MusicPlayer {
    public static MediaPlayer player;
    public Activity activity;
    public ArrayList<MusicItem> playlist = null;
    public int position = 0;
    public PlaybackCallback callback;

    public interface PlaybackCallback {
        void onTrackSelected(int position);
    }

    public MusicPlayer(Activity activity, PlaybackCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isPlaying() {
        return MusicPlayer.player != null && MusicPlayer.player.isPlaying();
    }

    /**
     * Tolerates a null player. stop() runs only while playing, but reset() always runs, which
     * leaves the player idle and reusable.
     */
    public void stop() {
        if (MusicPlayer.player != null) {
            if (MusicPlayer.player.isPlaying()) {
                MusicPlayer.player.stop();
            }
            MusicPlayer.player.reset();
        }
    }
}
