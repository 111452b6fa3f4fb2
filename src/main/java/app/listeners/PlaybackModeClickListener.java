/*
 * Click handler for the player's mode button. It flips PlayerPreferences.mode between 1 and 2,
 * saves it, and uses the player view's error-message area to show the new mode's label.
 */
package app.listeners;

import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

import app.audio.PlayerPreferences;

/**
 * Click handler that switches the player's playback mode, saves it and shows the new mode's name
 * over the player for a short time.
 */
public final class PlaybackModeClickListener implements View.OnClickListener {

    public final VideoPlayerActivity player;

    public PlaybackModeClickListener(VideoPlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // The mode only ever becomes 1 or 2, chosen from the current mode.
        this.player.playerPreferences.mode = this.player.playerPreferences.mode != 1 ? 1 : 2;
        // mode is updated in memory first, so saveMode and modeLabel both see the new value: mode
        // 1 becomes 2, and the txt_player_mode_2 text is shown.
        PlayerPreferences.saveMode(this.player, this.player.playerPreferences.mode);
        String message = this.player.getString(PlayerPreferences.modeLabel(this.player.playerPreferences.mode));
        // show the new mode as a message for a short while
        this.player.playerView.removeCallbacks(this.player.playerView.clearMessageRunnable);
        this.player.playerView.prepareMessage();
        this.player.playerView.setCustomErrorMessage(message);
        this.player.playerView.postDelayed(this.player.playerView.clearMessageRunnable, 2500L);
        // Keep the controller visible for 3.5 seconds, a little longer than the 2.5-second
        // message.
        if (VideoPlayerActivity.IS_TIMEOUT_ENABLED && VideoPlayerActivity.timeoutHelper.isEnabled()) {
            this.player.playerView.setControllerShowTimeoutMs(3500);
        }
    }
}
