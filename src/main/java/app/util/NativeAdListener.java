/*
 * Native ad listener that clears both cached native fields on failure, so the next showNativeAd
 * loads again.
 */
package app.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.nativeAd = null;
        AdManager.adLoader = null;
    }
}
