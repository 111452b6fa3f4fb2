package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zenmeto.tiktokdownloader.application.App;

/**
 * The listener keeps no state, so one shared instance serves every registration.
 */
public final class AdConfigListener implements EventListener {
    public static final AdConfigListener instance = new AdConfigListener();

    /**
     * Copies the ad configuration document into AppConfig and stores it, serialized to a string,
     * under ad_model in the app's preferences.
     */
    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) value;
        if (error == null && snapshot != null) {
            try {
                app.config.AppConfig appConfig = new app.config.AppConfig();
                appConfig.a = snapshot.getBoolean("isInterstitialAds");
                appConfig.b = snapshot.getBoolean("isInterstitialAdsSplash");
                appConfig.c = snapshot.getBoolean("isInterstitialAdsDownload");
                appConfig.d = snapshot.getBoolean("isInterstitialAdsTrending");
                appConfig.e = snapshot.getBoolean("isInterstitialAdsSpin");
                appConfig.f = snapshot.getBoolean("isNativeAds");
                appConfig.g = snapshot.getBoolean("isNativeAdsHome");
                appConfig.h = snapshot.getBoolean("isNativeAdsVideo");
                appConfig.i = snapshot.getBoolean("isNativeAdsMp3");
                appConfig.j = snapshot.getBoolean("isNativeAdsExit");
                appConfig.k = snapshot.getBoolean("isBannerAdsSplash");
                appConfig.l = snapshot.getBoolean("isRepair");
                appConfig.m = snapshot.getBoolean("isShowingWhatsapp");
                appConfig.n = snapshot.getBoolean("isShowingSpin");
                appConfig.o = snapshot.getBoolean("isShowingGift");
                appConfig.p = snapshot.getBoolean("isShowingFrequency");
                // A missing keyFrequencyCount makes longValue() throw, and the catch below logs
                // it, so nothing is saved. The int cast keeps only the low 32 bits of larger
                // values.
                appConfig.q = (int) snapshot.getLong("keyFrequencyCount").longValue();
                appConfig.t = snapshot.getString("keyInterstitial");
                appConfig.u = snapshot.getString("keyNative");
                appConfig.v = snapshot.getString("keyBanner");
                appConfig.w = snapshot.getString("keyRewardedVideo");
                appConfig.r = snapshot.getString("whatsapp");
                appConfig.s = snapshot.getString("appVersion");
                Context context = App.appContext;
                SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
                edit.putString("ad_model", e.f.b.d.a.N0().f(appConfig));
                // apply() writes the preference asynchronously.
                edit.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
