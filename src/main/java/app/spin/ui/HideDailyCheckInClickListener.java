/*
 * Hides the daily check-in panel without claiming anything, so no points are added and the
 * check-in state stays as it was.
 */
package app.spin.ui;

import android.view.View;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public final class HideDailyCheckInClickListener implements View.OnClickListener {
    public final SpinActivity activity;

    public HideDailyCheckInClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.lvDailyCheckIn.setVisibility(View.GONE);
    }
}
