/*
 * After a rewarded ad pays out, raises the user's chance limit by the chance frequency and saves
 * the user; for example, a limit of 5 and a frequency of 3 give 8.
 */
package app.spin.ui;

import com.zenmeto.tiktokdownloader.model.UserModel;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;

import app.util.AdManager;

public class ChanceRewardCallback implements AdManager.RewardCallback {
    public final SpinActivity activity;

    public ChanceRewardCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        UserModel user = activity.viewModel.userLiveData.getValue();
        user.setChanceLimit(user.getChanceLimit() + user.getChanceFrequency());
        activity.viewModel.saveUser(user);
    }
}
