/*
 * A repeating task that reports music playback position. Each run reads the position from the
 * shared static MusicPlayer.player and posts a PlaybackProgressEvent carrying the item's index. It
 * then reschedules itself on the fragment's handler after intervalMillis, and it keeps running
 * until it is removed from that handler.
 */
package app.listener;

import android.media.MediaPlayer;

import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import app.audio.MusicPlayer;
import app.model.PlaybackProgressEvent;

public class PlaybackProgressTicker implements Runnable {
    public final CompleteMusicFragment fragment;
    public final int index;
    public final int intervalMillis;

    @Override // java.lang.Runnable
    public void run() {
        int currentPosition;
        Objects.requireNonNull(this.fragment.audioPlayer);
        MediaPlayer mediaPlayer = MusicPlayer.player;
        if (mediaPlayer != null) {
            mediaPlayer.getCurrentPosition();
        }
        EventBus eventBus = EventBus.getDefault();
        int index = this.index;
        Objects.requireNonNull(this.fragment.audioPlayer);
        MediaPlayer mediaPlayer2 = MusicPlayer.player;
        if (mediaPlayer2 != null) {
            currentPosition = mediaPlayer2.getCurrentPosition();
        } else {
            // -1 means no player exists, so receivers must not treat it as a real position.
            currentPosition = -1;
        }
        eventBus.post(new PlaybackProgressEvent(index, currentPosition));
        // Reposting this same instance keeps the loop going. For example, an interval of 1000
        // gives one event per second; removing this runnable from the handler stops the loop.
        this.fragment.handler.postDelayed(this, this.intervalMillis);
    }

    public PlaybackProgressTicker(CompleteMusicFragment completeMusicFragment, int index, int intervalMillis) {
        this.fragment = completeMusicFragment;
        this.index = index;
        this.intervalMillis = intervalMillis;
    }
}
