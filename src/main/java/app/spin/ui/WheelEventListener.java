package app.spin.ui;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;
import com.zenmeto.tiktokdownloader.spin.library.LuckyWheelView;

public class WheelEventListener implements LuckyWheelView.OnSpinListener {
    public final SpinActivity activity;

    public WheelEventListener(SpinActivity activity) {
        this.activity = activity;
    }
}
