/*
 * A background thread holds the splash screen until at least five seconds have passed since the
 * activity's startTime, then switches to the UI thread to leave it. There, if the activity is
 * started, it shows the preloaded interstitial when splash and global ads are on and one is
 * loaded, leaving navigation to the ad's close. Otherwise it opens MainActivity at once.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.util.AdManager;
import app.util.InterstitialCloseCallback;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.SplashActivity;
import com.zenmeto.tiktokdownloader.application.App;

public class SplashDelayThread extends Thread {

    public final SplashActivity activity;

    public SplashDelayThread(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        try {
            // keep the splash screen for at least five seconds
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = this.activity.startTime;
            // Only the shortfall is slept; for example, with 1800 ms already elapsed it sleeps
            // 3200 ms, and with 5000 ms or more elapsed it does not wait.
            if (currentTimeMillis - startTime < 5000L) {
                try {
                    Thread.sleep(startTime + 5000L - currentTimeMillis);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Navigation sits in finally so it happens even if the wait throws, and it is posted
            // to the UI thread because it shows an ad and starts an activity.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SplashDelayThread.this.activity.logoAnimationView.pauseAnimation();
                    SplashActivity splashActivity = SplashDelayThread.this.activity;
                    // If isStarted is false, this thread never navigates.
                    if (splashActivity.isStarted) {
                        try {
                            if (App.getAdConfig().splashAdEnabled) {
                                SplashAdCallback callback = new SplashAdCallback(splashActivity);
                                if (App.getAdConfig().adsEnabled) {
                                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                                    // AdManager.interstitialAd is shared static state; when it is
                                    // null or ads are off, control falls through to
                                    // callback.onClosed, which opens MainActivity immediately.
                                    if (interstitialAd != null) {
                                        interstitialAd.show(splashActivity);
                                        AdManager.interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(callback));
                                        // Returning here leaves the MainActivity launch to
                                        // SplashAdCallback, wrapped in InterstitialCloseCallback,
                                        // when the ad is dismissed.
                                        return;
                                    }
                                }
                                callback.onClosed();
                            } else {
                                // With splash ads off, the same MainActivity launch is done inline
                                // rather than through SplashAdCallback.
                                Intent intent = new Intent(splashActivity, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                splashActivity.startActivity(intent);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
