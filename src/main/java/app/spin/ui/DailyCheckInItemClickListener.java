/*
 * Click handler bound to one daily check-in row. It forwards the item and its position to the
 * adapter's listener, which is read at click time and so must be set by then.
 */
package app.spin.ui;

import android.view.View;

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
        adapter.listener.onItemClick(item, position);
    }
}
