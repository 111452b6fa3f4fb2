/*
 * Reward listener that first tells the caller about the earned reward, then starts loading the
 * next rewarded ad with the same activity so another is ready later.
 */
package app.util;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AdManager.RewardCallback callback;
    public final Activity activity;

    public RewardEarnedListener(AdManager.RewardCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        callback.onRewarded();
        AdManager.loadRewardedAd(activity);
    }
}
