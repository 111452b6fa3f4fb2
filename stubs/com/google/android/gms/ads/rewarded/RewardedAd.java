// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// no ad ever fills.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Never created here, so nothing is ever rewarded: every load reports "no fill" to its callback
 * on the main thread.
 */
public abstract class RewardedAd {
    /**
     * Always posts a no-fill failure; the real SDK requests an ad over the network.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);
}
