/*
 * Connects the player's time bar to the player activity. A scrub pauses playback if it was
 * running, switches seeking to the nearest sync frame, keeps the controller shown and forwards
 * each position to scrubTo. The end of the scrub restores the earlier seek parameters. The start
 * and stop calls share state through the activity's wasPlaying and savedSeekParameters fields, so
 * onScrubStart must run before onScrubStop.
 */
package app.listeners;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.TimeBar;
import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public class PlayerScrubListener implements TimeBar.OnScrubListener {
    public final VideoPlayerActivity playerActivity;

    public PlayerScrubListener(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    /**
     * At scrub end, playback resumes only if it was running when the scrub began. wasPlaying is
     * cleared first, so a repeated end event does not resume twice. The seek parameters saved at
     * scrub start are put back.
     */
    @Override
    public void onScrubStop(TimeBar scrubber, long position, boolean canceled) {
        this.playerActivity.playerView.setCustomErrorMessage(null);
        this.playerActivity.isScrubbing = false;
        VideoPlayerActivity.player.setSeekParameters(this.playerActivity.savedSeekParameters);
        if (this.playerActivity.wasPlaying) {
            this.playerActivity.wasPlaying = false;
            // The 3500 ms hide timeout is restored only on this branch; after scrubbing paused
            // video it stays at -1, and the controller does not hide on its own.
            this.playerActivity.playerView.setControllerShowTimeoutMs(3500);
            VideoPlayerActivity.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onScrubStart(TimeBar scrubber, long position) {
        // The playing state is read before the pause, because isPlaying reports false once
        // setPlayWhenReady(false) takes effect.
        this.playerActivity.wasPlaying = VideoPlayerActivity.player.isPlaying();
        if (this.playerActivity.wasPlaying) {
            VideoPlayerActivity.player.setPlayWhenReady(false);
        }
        this.playerActivity.scrubCompleted = false;
        this.playerActivity.isScrubbing = true;
        this.playerActivity.hasScrubbed = true;
        // A timeout of zero or less keeps the controller shown until it is hidden explicitly.
        this.playerActivity.playerView.setControllerShowTimeoutMs(-1);
        this.playerActivity.savedSeekParameters = VideoPlayerActivity.player.getSeekParameters();
        // CLOSEST_SYNC makes each seek land on the nearest sync frame, which is quicker than an
        // exact seek while dragging.
        VideoPlayerActivity.player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
        this.playerActivity.scrubTo(position);
    }

    @Override
    public void onScrubMove(TimeBar scrubber, long position) {
        this.playerActivity.scrubTo(position);
    }
}
