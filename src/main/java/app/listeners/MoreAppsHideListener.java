/*
 * On click, sets the main activity's moreAppsView to GONE, exactly as MoreAppsDismissListener
 * does.
 */
package app.listeners;

import android.view.View;

import com.zenmeto.tiktokdownloader.activity.MainActivity;

public final class MoreAppsHideListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreAppsHideListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.moreAppsView.setVisibility(View.GONE);
    }
}
