/*
 * On click, sets the main activity's moreAppsView to GONE, which hides it and frees its layout
 * space.
 */
package app.listeners;

import android.view.View;

import com.zenmeto.tiktokdownloader.activity.MainActivity;

public final class MoreAppsDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreAppsDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.moreAppsView.setVisibility(View.GONE);
    }
}
