/*
 * Callback that AdManager.showInterstitial attaches before showing, so the caller learns when the
 * interstitial ends and the cached ad is never shown twice.
 */
package app.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Clears the shown interstitial and reports its closing to the callback
public class InterstitialCloseCallback extends FullScreenContentCallback {
    public final AdManager.InterstitialCallback callback;

    public InterstitialCloseCallback(AdManager.InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        callback.onClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        callback.onClosed();
    }

    /**
     * Only the cache is cleared here; onClosed waits for dismissal, so the caller resumes after
     * the ad is gone.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }
}
