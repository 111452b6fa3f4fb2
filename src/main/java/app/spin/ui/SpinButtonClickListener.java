/*
 * Spin button: while chances remain, it spins the wheel to a random slice. Otherwise it opens the
 * get-chance panel and wires its close and get buttons.
 */
package app.spin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;
import com.zenmeto.tiktokdownloader.spin.library.PielView;

import java.util.Random;

public class SpinButtonClickListener implements View.OnClickListener {
    public final SpinActivity activity;

    public SpinButtonClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Chance is a count of used spins checked against the limit: 4 used of 5 allows a spin,
        // while 5 of 5 opens the panel. The count itself rises only when WheelEventListener sees
        // the wheel stop.
        if (activity.viewModel.userLiveData.getValue().getUserChance() < activity.viewModel.userLiveData.getValue().getChanceLimit()) {
            // The index lies in 0 to size minus one, matching the slice that WheelEventListener
            // looks up in the same list.
            int index = new Random().nextInt(activity.wheelItems.size());
            PielView pielView = activity.luckyWheelView.pielView;
            pielView.rotateTo(index, 0, false);
        } else {
            activity.lvGetChance.setVisibility(View.VISIBLE);
            ImageView btClose = activity.lvGetChance.findViewById(R.id.btClose);
            btClose.setOnClickListener(new GetChanceCloseListener(activity));
            TextView btGetChance = activity.lvGetChance.findViewById(R.id.btGetChance);
            String txt_get_d_chances = activity.getString(R.string.txt_get_d_chances, activity.viewModel.userLiveData.getValue().getChanceFrequency());
            btGetChance.setText(txt_get_d_chances);
            btGetChance.setOnClickListener(new GetChanceClickListener(activity));
        }
    }
}
