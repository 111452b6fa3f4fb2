/*
 * Check-in button: it hides the daily panel and shows the success panel with the amount of each
 * checked item. With no checked item, the click does nothing.
 */
package app.spin.ui;

import android.view.View;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public final class DailyCheckInClickListener implements View.OnClickListener {
    public final SpinActivity activity;

    public DailyCheckInClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        DailyCheckInItem item;
        for (int i = 0; i < activity.dailyItems.size(); ++i) {
            item = activity.dailyItems.get(i);
            if (item.isChecked) {
                activity.lvDailyCheckIn.setVisibility(View.GONE);
                activity.showCheckedSuccess(item.amount);
            }
        }
    }
}
