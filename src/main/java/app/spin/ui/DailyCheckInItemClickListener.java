package app.spin.ui;

import android.view.View;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;
import com.zenmeto.tiktokdownloader.spin.SpinActivity$DailyCheckInListener;
import com.zenmeto.tiktokdownloader.spin.SpinDailyRecyclerAdapter;

public final class DailyCheckInItemClickListener implements View.OnClickListener {
    public final SpinDailyRecyclerAdapter adapter;
    public final DailyCheckInItem item;
    public final int position;

    public DailyCheckInItemClickListener(SpinDailyRecyclerAdapter adapter, DailyCheckInItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SpinActivity$DailyCheckInListener listener = (SpinActivity$DailyCheckInListener) adapter.listener;
        if (item.isChecked) {
            SpinActivity activity = listener.this$0;
            int dayIndex = item.dayIndex;
            activity.showCheckedSuccess(dayIndex);
        }
    }
}
