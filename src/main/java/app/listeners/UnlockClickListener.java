/*
 * On click, hides the player's controller, shows the unlock button and its overlay, and locks the
 * screen orientation to the current one.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public final class UnlockClickListener implements View.OnClickListener {
    public final VideoPlayerActivity playerActivity;

    public UnlockClickListener(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }


    @Override
    public final void onClick(View v) {
        this.playerActivity.videoControllerView.setVisibility(View.GONE);
        this.playerActivity.btPlayerUnLock.setVisibility(View.VISIBLE);
        this.playerActivity.lvUnLokView.setVisibility(View.VISIBLE);
        // Landscape locks to sensor landscape, which still allows both landscape sides; any other
        // value, including undefined, locks to sensor portrait.
        this.playerActivity.setRequestedOrientation(this.playerActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
