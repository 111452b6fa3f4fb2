/*
 * Get-chance button: it hides the panel, then shows the loaded rewarded ad with a
 * ChanceRewardCallback, which raises the chance limit once the reward is earned.
 */
package app.spin.ui;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;

import app.util.AdManager;
import app.util.RewardEarnedListener;

public final class GetChanceClickListener implements View.OnClickListener {
    public final SpinActivity activity;

    public GetChanceClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.lvGetChance.setVisibility(View.GONE);
        ChanceRewardCallback callback = new ChanceRewardCallback(this.activity);
        RewardedAd rewardedAd = AdManager.rewardedAd;
        // With no ad loaded, the panel just closes and the user gets no extra chances.
        if (rewardedAd != null) {
            rewardedAd.show(activity, new RewardEarnedListener(callback, activity));
        }

    }
}
