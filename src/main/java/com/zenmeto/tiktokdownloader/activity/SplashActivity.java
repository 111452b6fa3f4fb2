/*
 * Runs the launch screen. onCreate shows the top and middle sections and the typed name, and hides
 * the bottom, button and banner areas. When the network is available it starts three Firestore
 * requests: live listeners on "Conf/AdModel" and "Conf/CountryPoint", and a one-time read of this
 * device's "Users" document. The next step depends on the "is_first" preference. On later launches
 * it loads banner, native and interstitial ads as the current ad config allows, plays the logo
 * animation and starts SplashDelayThread. On the first launch it hides everything and slides the
 * top section in from above, and SplashTopAnimationListener handles the end of that animation.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.utils.TypeWriter;

import app.base.BaseActivity;
import app.listeners.AdConfigListener;
import app.listeners.CountryListListener;
import app.listeners.SplashDelayThread;
import app.listeners.SplashTopAnimationListener;
import app.listeners.UserChanceUpdateListener;
import app.model.AppConfig;
import app.util.AdManager;
import app.util.AdsInitListener;
import app.util.BannerAdListener;
import app.util.MediaUtils;
import app.util.NativeAdListener;
import app.util.NativeAdLoadedListener;


public class SplashActivity extends BaseActivity {

    //region CONSTS
    public static final int INITIAL_DELAY = 0;
    /**
     * Set to wall-clock milliseconds only on a non-first launch, just before ads start loading. On
     * the first launch it stays 0.
     */
    public long startTime;
    /**
     * Set to true when the non-first launch path begins and cleared by onBackPressed.
     */
    public boolean isStarted;
    //endregion

    //region Bindings
    @BindView(R.id.btPrivacy)
    public TextView btPrivacy;
    @BindView(R.id.btStart)
    public TextView btStart;
    @BindView(R.id.lvTopView)
    public LinearLayout lvTopView;
    @BindView(R.id.lvMiddleView)
    public LinearLayout lvMiddleView;
    @BindView(R.id.lvBottomView)
    public LinearLayout lvBottomView;
    @BindView(R.id.lvButtonView)
    public LinearLayout lvButtonView;
    @BindView(R.id.logoAnimationView)
    public LottieAnimationView logoAnimationView;
    @BindView(R.id.nameView)
    public TypeWriter nameView;
    @BindView(R.id.adViewBanner)
    public RelativeLayout adViewBanner;

    @BindArray(R.array.country_array)
    public String[] countryArray;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this, getWindow().getDecorView());
        lvTopView.setVisibility(View.VISIBLE);
        lvMiddleView.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.VISIBLE);
        lvBottomView.setVisibility(View.INVISIBLE);
        lvButtonView.setVisibility(View.INVISIBLE);
        // The banner area starts out GONE and stays GONE while a banner is added to it in
        // launchAppWhenAdIsLoaded.
        adViewBanner.setVisibility(View.GONE);
        // The Firestore callbacks arrive later on the main thread, after onCreate returns. This
        // launch therefore reads whatever ad config App already holds, not the config that
        // initService requests.
        initService();
        launchAppWhenAdIsLoaded();
    }

    /**
     * Reads the ad config, the user record and the country points from Firestore when the network is available.
     */
    private void initService() {
        // When offline, all three requests are skipped and nothing in this class retries them.
        if (MediaUtils.isNetworkAvailable(this)) {
            FirebaseFirestore.getInstance().collection("Conf")
                    .document("AdModel")
                    .addSnapshotListener(this, AdConfigListener.instance);
            String deviceId = getDeviceID();
            // This is a one-time read. The device id is passed to the completion handler along
            // with the result.
            FirebaseFirestore.getInstance().collection("Users").document(deviceId).get()
                    .addOnCompleteListener(this, new UserChanceUpdateListener(deviceId));
            FirebaseFirestore.getInstance().collection("Conf")
                    .document("CountryPoint")
                    .addSnapshotListener(this, new CountryListListener(this));
        }
    }

    /**
     * 非首次启动时加载广告并启动延时线程；首次启动时播放顶部视图的进入动画。
     */
    private void launchAppWhenAdIsLoaded() {
        // "is_first" defaults to true, so a missing preference is treated as a first launch.
        if (!PreferenceManager.getDefaultSharedPreferences(App.appContext).getBoolean("is_first", true)) {
            startTime = System.currentTimeMillis();
            isStarted = true;
            AppConfig adConfig = App.getAdConfig();
            // The banner is created only when both this config read and the next one report
            // bannerEnabled.
            if (adConfig.bannerEnabled) {
                RelativeLayout layout = adViewBanner;
                layout.setVisibility(View.GONE);
                AppConfig adConfig2 = App.getAdConfig();
                if (adConfig2.bannerEnabled) {
                    // The banner is stored in the static AdManager.bannerAd, which is reachable
                    // outside this activity. MEDIUM_RECTANGLE requests a 300x250 dp slot.
                    AdView adView2 = new AdView(this);
                    AdManager.bannerAd = adView2;
                    adView2.setAdUnitId(adConfig2.bannerAdUnitId);
                    AdManager.bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    AdRequest request = new AdRequest.Builder().build();
                    AdManager.bannerAd.loadAd(request);
                    layout.addView(AdManager.bannerAd);
                    // The banner is added while the container is still GONE, and BannerAdListener
                    // receives the container.
                    AdManager.bannerAd.setAdListener(new BannerAdListener(layout));
                }
            }

            if (adConfig.nativeEnabled) {
                AppConfig adConfig3 = App.getAdConfig();
                if (adConfig3.nativeEnabled) {
                    // The Mobile Ads SDK is initialized only on this native-ad path.
                    MobileAds.initialize(this, new AdsInitListener());
                    // The loader is kept in the static AdManager.adLoader. A loaded unified native
                    // ad is passed to NativeAdLoadedListener together with this activity.
                    AdManager.adLoader = new AdLoader.Builder(this, adConfig3.nativeAdUnitId).forUnifiedNativeAd(new NativeAdLoadedListener(this))
                            .withAdListener(new NativeAdListener())
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
                    AdManager.adLoader.loadAd(new AdRequest.Builder().build());
                }
            }

            if (adConfig.adsEnabled) {
                AdManager.loadInterstitial(this);
            }
            logoAnimationView.playAnimation();
            // From here the delay thread takes over. This class schedules nothing further on this
            // path.
            new SplashDelayThread(this).start();
        } else {
            lvTopView.setVisibility(View.INVISIBLE);
            lvMiddleView.setVisibility(View.INVISIBLE);
            lvBottomView.setVisibility(View.INVISIBLE);
            lvButtonView.setVisibility(View.INVISIBLE);
            // The first launch keeps the logo paused and removes the name view from the layout.
            logoAnimationView.pauseAnimation();
            nameView.setVisibility(View.GONE);
            // The Y offset goes from -1 to 0 times the view's own height, so a 300 px section
            // moves from 300 px above its place down to it over 1000 ms. fillAfter keeps it at the
            // final position.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            animation.setFillEnabled(true);
            lvTopView.startAnimation(animation);
            animation.setAnimationListener(new SplashTopAnimationListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing isStarted records that the splash was left with Back.
        if (isStarted) {
            isStarted = false;
        }
        finish();
    }

    /**
     * privacy event
     */
    @OnClick(R.id.btPrivacy)
    public void onClickPrivacy() {
        Intent mIntent = new Intent(this, PrivacyActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * start event
     */
    @OnClick(R.id.btStart)
    public void onClickStart() {
        Intent mIntent = new Intent(this, LanguageSelectActivity.class);
        // CLEAR_TASK together with NEW_TASK replaces the whole task, so Back from language
        // selection does not return to the splash screen.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }
}
