/*
 * Reacts to the end of a track by stopping and resetting the shared static MediaPlayer, clearing
 * the fragment handler's pending work, and letting the fragment's MusicAdapter reset its playback
 * state.
 */
package app.audio;

import android.media.MediaPlayer;

import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import app.adapter.MusicAdapter;

public class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayer musicPlayer;

    public MusicCompletionListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        MusicPlayer.player.stop();
        MusicPlayer.player.reset();
        // Requires musicPlayer's callback to be a CompleteMusicFragment.PlayerCallback, because
        // the cast is what gives access to its fragment.
        CompleteMusicFragment.PlayerCallback callback = (CompleteMusicFragment.PlayerCallback) musicPlayer.callback;
        callback.fragment.handler.removeCallbacksAndMessages(null);
        MusicAdapter adapter = callback.fragment.musicAdapter;
        if (adapter != null) {
            adapter.resetPlayback();
        }
    }
}
