/*
 * Receives wheel-stop events from LuckyWheelView and turns the chosen slice into a super-surprise
 * prize for the spin screen.
 */
package app.spin.ui;

import com.zenmeto.tiktokdownloader.model.UserModel;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;
import com.zenmeto.tiktokdownloader.spin.library.LuckyWheelView;

public class WheelEventListener implements LuckyWheelView.OnSpinListener {
    public final SpinActivity activity;

    public WheelEventListener(SpinActivity activity) {
        this.activity = activity;
    }

    /**
     * The wheel stopped on slice index: counts the used chance and shows the slice's prize, whose
     * button pays it (addPoints applies the multiplier and saves the user, chance included).
     */
    @Override
    public void luckyRoundItemSelected(int index) {
        UserModel user = activity.viewModel.userLiveData.getValue();
        // Increments the object inside userLiveData without calling setValue, so observers don't
        // see the new count until the user is saved.
        user.setUserChance(user.getUserChance() + 1);
        activity.showSuperSurprise(activity.wheelItems.get(index).points);
    }
}
