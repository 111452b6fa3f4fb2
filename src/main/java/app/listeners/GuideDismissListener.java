package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public final class GuideDismissListener implements View.OnClickListener {
    public final VideoPlayerActivity playerActivity;

    public GuideDismissListener(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onClick(View v) {
        // The in-memory flag is cleared first so ControllerVisibilityListener stops showing the guide.
        // commit() then writes the preference synchronously before the guide is hidden.
        this.playerActivity.playerPreferences.firstRun = false;
        app.audio.PlayerPreferences playerPrefs = this.playerActivity.playerPreferences;
        SharedPreferences.Editor edit = playerPrefs.preferences.edit();
        edit.putBoolean("firstRun", false);
        edit.commit();
        this.playerActivity.lvPlayerGuide.setVisibility(View.GONE);
    }
}
