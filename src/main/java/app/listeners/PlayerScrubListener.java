package app.listeners;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

import e.f.b.b.k2.j0;
import e.f.b.b.s1;

public class PlayerScrubListener implements j0.a {
    public final VideoPlayerActivity playerActivity;

    public PlayerScrubListener(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    /**
     * At scrub end, playback resumes only if it was running when the scrub began. wasPlaying is
     * cleared first, so a repeated end event does not resume twice.
     */
    @Override
    public void c(j0 scrubber, long position, boolean canceled) {
        this.playerActivity.playerView.setCustomErrorMessage(null);
        this.playerActivity.isScrubbing = false;
        if (this.playerActivity.wasPlaying) {
            this.playerActivity.wasPlaying = false;
            this.playerActivity.playerView.setControllerShowTimeoutMs(3500);
            VideoPlayerActivity.player.y(true);
        }
    }

    /**
     * At scrub start, the listener records whether playback was running and pauses it. It then
     * sets the controller timeout to -1 and saves the current seek parameters before replacing
     * them.
     */
    @Override
    public void d(j0 scrubber, long position) {
        this.playerActivity.wasPlaying = VideoPlayerActivity.player.E();
        if (this.playerActivity.wasPlaying) {
            VideoPlayerActivity.player.y(false);
        }
        this.playerActivity.scrubCompleted = false;
        this.playerActivity.isScrubbing = true;
        this.playerActivity.hasScrubbed = true;
        this.playerActivity.playerView.setControllerShowTimeoutMs(-1);
        this.playerActivity.savedSeekParameters = VideoPlayerActivity.player.P();
        VideoPlayerActivity.player.Y(s1.b);
        this.playerActivity.scrubTo(position);
    }

    /**
     * Every move seeks straight to the new position.
     */
    @Override
    public void a(j0 scrubber, long position) {
        this.playerActivity.scrubTo(position);
    }
}
