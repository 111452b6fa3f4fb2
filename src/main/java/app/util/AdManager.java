/*
 * Keeps one cached interstitial, native ad and rewarded ad in static fields and loads or shows
 * them through the Google Mobile Ads SDK, gated by flags from App.getAdConfig(). Load callbacks
 * fill the fields and full-screen or failure callbacks clear them, so a null field means the next
 * show has to load first. loadInterstitial and loadRewardedAd prefetch, while showInterstitial and
 * showNativeAd use the cached ad or fall back to loading one on demand. The listener classes in
 * this package read and reset the same fields.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zenmeto.tiktokdownloader.application.App;
import app.model.AppConfig;

import java.util.Arrays;

public class AdManager {

    /**
     * Set by a successful load and reset to null as soon as the ad shows, is dismissed or fails to
     * show, so each loaded interstitial is shown at most once.
     */
    public static InterstitialAd interstitialAd = null;
    public static AdView bannerAd = null;
    /**
     * showNativeAd treats a ready ad as this and nativeAd both being non-null; a failed native
     * load resets it to null.
     */
    public static AdLoader adLoader = null;
    /**
     * Last native ad that arrived while its activity was alive; null after a failed load or when
     * the activity was already destroyed.
     */
    public static UnifiedNativeAd nativeAd = null;
    /**
     * Filled by loadRewardedAd and cleared by rewardedCallback when the ad is dismissed.
     */
    public static RewardedAd rewardedAd = null;


    /**
     * Lets a caller resume its flow around an interstitial: onShown follows the show request, and
     * onClosed ends the flow whether or not an ad appeared.
     */
    public interface InterstitialCallback {
        public void onShown();

        public void onClosed();
    }

    /**
     * Shows the cached interstitial, or loads one and shows it when it arrives. The callback gets
     * onClosed when ads are off, loading fails or the shown ad closes, so callers can always
     * continue.
     */
    public static void showInterstitial(final Activity activity, final InterstitialCallback callback) {
        if (!App.getAdConfig().adsEnabled) {
            callback.onClosed();
            return;
        }
        // A prefetched ad is shown at once, with InterstitialCloseCallback replacing the load-time
        // callback so that dismissal reaches this caller.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(callback));
            interstitialAd.show(activity);
            callback.onShown();
        } else {
            AppConfig appConfig = App.getAdConfig();
            if (!appConfig.adsEnabled) {
                callback.onClosed();
                return;
            }
            // Initialization is only started and not awaited; the request below is built and sent
            // right away.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            RequestConfiguration.Builder requestConfiguration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("AFBA9FA660101AC07D195A1D11C0C5E4", "91436B0B96EB3CCCFD47776B0361866C"));

            // A freshly loaded ad is shown immediately rather than kept, and a failure releases
            // the caller through onClosed so it never waits for an ad that won't come.
            InterstitialAd.load(activity, appConfig.interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    interstitialAd = null;
                    callback.onClosed();
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd_) {
                    interstitialAd = interstitialAd_;
                    interstitialAd_.show(activity);
                    interstitialAd_.setFullScreenContentCallback(new InterstitialCloseCallback(callback));
                    callback.onShown();
                }
            });
        }
    }

    /**
     * Prefetches into interstitialAd for a later showInterstitial; returns early when ads are off
     * or an ad is already cached, so repeated calls don't stack requests.
     */
    public static void loadInterstitial(final Activity activity) {
        AppConfig appConfig = App.getAdConfig();
        if (!appConfig.adsEnabled) {
            return;
        }
        if (interstitialAd != null) {
            return;
        }
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        RequestConfiguration.Builder requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("AFBA9FA660101AC07D195A1D11C0C5E4", "91436B0B96EB3CCCFD47776B0361866C"));

        InterstitialAd.load(activity, appConfig.interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd_) {
                interstitialAd = interstitialAd_;
                // This callback only clears the cache; showInterstitial swaps in
                // InterstitialCloseCallback before showing, so the caller is still told when the
                // ad closes.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        interstitialAd = null;

                    }
                });

            }
        });
    }


    /**
     * Hides nativeAdView, then requests one native ad. The view is revealed only when showAgain is
     * true and the ad arrives; with showAgain false the ad is only cached for a later
     * showNativeAd. When native ads are off it just hides the view.
     */
    public static void loadNativeAd(final Activity activity, final boolean showAgain, final TemplateView nativeAdView) {
        AppConfig appConfig = App.getAdConfig();
        if (!appConfig.nativeEnabled) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        nativeAdView.setVisibility(View.GONE);
        AdLoader.Builder builder = new AdLoader.Builder(activity, appConfig.nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd_) {
                        // The ad can arrive after its activity is gone; it is then destroyed
                        // instead of being cached or bound to that activity's view.
                        if (activity.isDestroyed()) {
                            nativeAd = null;
                            nativeAd_.destroy();
                        } else {
                            nativeAd = nativeAd_;
                            if (showAgain) {
                                nativeAdView.setNativeAd(nativeAd_);
                                nativeAdView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing both fields sends the next showNativeAd down its load branch.
                        nativeAd = null;
                        adLoader = null;
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build());

        adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shared by every rewarded ad loaded here; dismissal clears rewardedAd so a new one must load
     * before the next show.
     */
    public static FullScreenContentCallback rewardedCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            rewardedAd = null;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
        }
    };

    /**
     * Unlike the other loaders, this one checks no enabled flag and doesn't skip when an ad is
     * cached, so each call sends a request; RewardEarnedListener calls it after each reward.
     */
    public static void loadRewardedAd(final Activity activity) {
        final AppConfig appConfig = App.getAdConfig();
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RewardedAd.load(activity, appConfig.rewardedAdUnitId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd_) {
                        rewardedAd = rewardedAd_;
                        rewardedAd.setFullScreenContentCallback(rewardedCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    /**
     * Invoked by RewardEarnedListener once the user earns the reward.
     */
    public interface RewardCallback {
        public void onRewarded();
    }

    /**
     * Binds the cached native ad when a loader and an ad both exist; otherwise it loads with
     * showAgain true so the ad appears when it arrives. For example, after a failed load both
     * fields are null, so this takes the load branch.
     */
    public static void showNativeAd(final Activity activity, final TemplateView nativeAdView) {
        AppConfig appConfig = App.getAdConfig();
        if (!appConfig.nativeEnabled) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        if (adLoader != null && nativeAd != null) {
            nativeAdView.setNativeAd(nativeAd);
            nativeAdView.setVisibility(View.VISIBLE);
        } else {
            loadNativeAd(activity, true, nativeAdView);
        }
    }
}
