/*
 * Controller visibility hook for VideoPlayerActivity. Each change updates the activity's two
 * static controller flags and, when the controller appears, moves focus to play/pause. It also
 * shows or hides the first-run guide from PlayerPreferences.firstRun.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public class ControllerVisibilityListener implements StyledPlayerControlView.VisibilityListener {
    public final VideoPlayerActivity playerActivity;

    public ControllerVisibilityListener(final VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    /**
     * controllerVisible is true only for View.VISIBLE. controllerActive is true only when a
     * controller exists and isFullyVisible() returns true.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        boolean active = false;
        // These flags are static, so they describe the latest change across every player instance.
        VideoPlayerActivity.controllerVisible = visibility == View.VISIBLE;
        // The controller may be null, hence the check; controllerActive then stays false.
        StyledPlayerControlView controller = this.playerActivity.playerView.controller;
        if (controller != null && controller.isFullyVisible()) {
            active = true;
        }
        VideoPlayerActivity.controllerActive = active;
        // Focus moves to play/pause each time the controller appears.
        if (visibility == View.VISIBLE) {
            // The activity's layout must contain exo_play_pause, or findViewById returns null and
            // this call throws NullPointerException.
            this.playerActivity.findViewById(R.id.exo_play_pause).requestFocus();
        }
        // The guide follows firstRun on every visibility change until GuideDismissListener clears
        // the flag.
        if (this.playerActivity.playerPreferences.firstRun) {
            this.playerActivity.lvPlayerGuide.setVisibility(View.VISIBLE);
        } else {
            this.playerActivity.lvPlayerGuide.setVisibility(View.GONE);
        }
    }


}
