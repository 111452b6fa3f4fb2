/*
 * Receives Firestore document snapshots and copies a fixed set of boolean, whole-number and string
 * fields into a new app.model.AppConfig. It then stores that object as JSON under the "ad_model"
 * key in the private shared preferences file named after the package. Snapshots that arrive with
 * an error or as null are ignored. An exception while reading or writing is caught and printed
 * before apply() runs, so the previously stored JSON is left unchanged.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zenmeto.tiktokdownloader.application.App;
import json.JsonMapper;

public final class AdConfigListener implements EventListener<DocumentSnapshot> {
    /**
     * Single shared instance; the listener has no fields, so one object can serve every
     * registration.
     */
    public static final AdConfigListener instance = new AdConfigListener();

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        if (error == null && snapshot != null) {
            try {
                // A fresh config object is built on every event, so no value from an earlier
                // snapshot is carried into this one.
                app.model.AppConfig appConfig = new app.model.AppConfig();
                appConfig.adsEnabled = snapshot.getBoolean("isInterstitialAds");
                appConfig.splashAdEnabled = snapshot.getBoolean("isInterstitialAdsSplash");
                appConfig.interstitialEnabled = snapshot.getBoolean("isInterstitialAdsDownload");
                appConfig.pageAdEnabled = snapshot.getBoolean("isInterstitialAdsTrending");
                appConfig.spinAdEnabled = snapshot.getBoolean("isInterstitialAdsSpin");
                appConfig.nativeEnabled = snapshot.getBoolean("isNativeAds");
                appConfig.nativeHomeEnabled = snapshot.getBoolean("isNativeAdsHome");
                appConfig.videoNativeAd = snapshot.getBoolean("isNativeAdsVideo");
                appConfig.musicNativeAd = snapshot.getBoolean("isNativeAdsMp3");
                appConfig.finishNativeEnabled = snapshot.getBoolean("isNativeAdsExit");
                appConfig.bannerEnabled = snapshot.getBoolean("isBannerAdsSplash");
                appConfig.repairEnabled = snapshot.getBoolean("isRepair");
                appConfig.whatsappEnabled = snapshot.getBoolean("isShowingWhatsapp");
                appConfig.spinEnabled = snapshot.getBoolean("isShowingSpin");
                appConfig.giftEnabled = snapshot.getBoolean("isShowingGift");
                appConfig.frequencyEnabled = snapshot.getBoolean("isShowingFrequency");
                // getLong returns a boxed Long; if keyFrequencyCount is absent, longValue() throws
                // and the catch drops the whole update. The cast to int keeps only the low 32 bits
                // of larger values.
                appConfig.frequencyCount = (int) snapshot.getLong("keyFrequencyCount").longValue();
                appConfig.interstitialAdUnitId = snapshot.getString("keyInterstitial");
                appConfig.nativeAdUnitId = snapshot.getString("keyNative");
                appConfig.bannerAdUnitId = snapshot.getString("keyBanner");
                appConfig.rewardedAdUnitId = snapshot.getString("keyRewardedVideo");
                appConfig.whatsappContact = snapshot.getString("whatsapp");
                appConfig.appVersion = snapshot.getString("appVersion");
                // This is the same package-named preferences file that AppsLoadListener reads
                // "app_frequency" from.
                Context context = App.appContext;
                SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
                edit.putString("ad_model", JsonMapper.getMapper().toJson(appConfig));
                // apply() makes the new value visible to readers of these preferences at once and
                // writes it to disk in the background.
                edit.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
