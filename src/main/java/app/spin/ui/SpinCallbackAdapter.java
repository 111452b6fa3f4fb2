/*
 * Interstitial ad callback for the spin screen. When an ad closes, it loads the next one so a
 * fresh ad is ready; the shown event needs no action.
 */
package app.spin.ui;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

import app.util.AdManager;

public class SpinCallbackAdapter implements AdManager.InterstitialCallback {
    public final SpinActivity activity;

    public SpinCallbackAdapter(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        AdManager.loadInterstitial(activity);
    }

    @Override
    public void onShown() {
    }
}
