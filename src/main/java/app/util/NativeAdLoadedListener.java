/*
 * Caches a delivered native ad in AdManager.nativeAd unless its activity was destroyed, in which
 * case the ad is destroyed and the cache cleared; it never binds the ad to a view.
 */
package app.util;

import android.app.Activity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;

    public NativeAdLoadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (activity.isDestroyed()) {
            AdManager.nativeAd = null;
            nativeAd.destroy();
        } else {
            AdManager.nativeAd = nativeAd;
        }
    }
}
