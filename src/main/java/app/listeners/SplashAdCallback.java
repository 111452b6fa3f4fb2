/*
 * Ends the splash flow once the splash interstitial closes, or directly when SplashDelayThread
 * skips the ad, by opening MainActivity.
 */
package app.listeners;

import android.content.Intent;

import app.util.AdManager;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.SplashActivity;

public class SplashAdCallback implements AdManager.InterstitialCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so pressing Back from
        // MainActivity does not return to the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }

    @Override
    public void onShown() {
    }
}
