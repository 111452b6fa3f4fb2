/*
 * Exercises MainActivity's shell: bottom-bar paging and highlighting, the side-menu auto-download
 * switch and its clipboard watcher, right-to-left layout, the exit sheet, screens and ads driven
 * by remote config, and the more-apps popup. A config is written as JSON into the app's shared
 * preferences before launch, which is when the activity reads it. Every launch is recorded so that
 * teardown can destroy each activity and detach its Firestore listeners. Clicks idle the main
 * looper afterward so queued work runs and the click debounce re-arms.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.RepairActivity;
import com.zenmeto.tiktokdownloader.activity.UpdateActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.FinishDialog;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;
import com.zenmeto.tiktokdownloader.fragment.TrendingFragment;
import com.zenmeto.tiktokdownloader.model.AppsModel;
import com.zenmeto.tiktokdownloader.service.ClipboardMonitorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.AppConfig;
import app.util.AdManager;
import json.JsonMapper;
import mediaapi.MediaApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Holds every controller launched in this test, in launch order, so teardown can shut each one
     * down.
     */
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /** Stops the activities, which detaches their Firestore listeners from the shared store. */
    @After
    public void closeActivities() {
        for (ActivityController<MainActivity> controller : launched) {
            // Follows the lifecycle order, so each activity goes through its pause and stop
            // callbacks before it is destroyed.
            controller.pause().stop().destroy();
        }
    }

    private MainActivity launch(Intent intent) {
        // setup() resumes the activity; the idle runs work it posted while starting.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Clicks a bound view, then lets ButterKnife's debouncer re-arm. */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A remote config with all four ad keys set, so App.getAdConfig keeps it. */
    private static AppConfig newConfig() {
        AppConfig config = new AppConfig();
        // The chained assignment gives all four ad unit ids the same non-empty value.
        config.interstitialAdUnitId = config.nativeAdUnitId = config.bannerAdUnitId = config.rewardedAdUnitId = "key";
        return config;
    }

    /** Saves the config where AdConfigListener does. */
    private static void store(AppConfig config) {
        Context context = RuntimeEnvironment.getApplication();
        // Written to the preferences file named after the package with commit, which is
        // synchronous, so the activity sees the config at launch.
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString("ad_model", JsonMapper.getMapper().toJson(config)).commit();
    }

    /** A preloaded interstitial tells its caller when it shows and when it closes. */
    @Test
    public void aPreloadedInterstitialReportsToItsCaller() {
        AppConfig config = newConfig();
        config.adsEnabled = true;
        store(config);
        MainActivity activity = launch();
        // Overrides only the callback setter and show: show fires onAdShowedFullScreenContent at
        // once, and the saved callback lets the test fire the dismissal itself.
        class PreloadedAd extends InterstitialAd {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdShowedFullScreenContent();
            }
        }
        PreloadedAd ad = new PreloadedAd();
        // Put straight into the static slot, so showInterstitial finds an ad without loading one.
        AdManager.interstitialAd = ad;
        List<String> heard = new ArrayList<>();

        AdManager.showInterstitial(activity, new AdManager.InterstitialCallback() {
            @Override
            public void onShown() {
                heard.add("shown");
            }

            @Override
            public void onClosed() {
                heard.add("closed");
            }
        });
        // Stands in for the user closing the ad; heard must then list shown before closed.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(Arrays.asList("shown", "closed"), heard);
        // The ad is cleared after it closes, so the same instance is never shown twice.
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void opensOnHomeAndBottomItemShowsAndHighlightsItsPage() {
        MainActivity activity = launch();
        int active = ContextCompat.getColor(activity, R.color.main_bottom_active);
        // Home is page 0; the other checks show Completed is page 1, Trending page 2 and Explore
        // page 3.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.mHomeFragment.getView().isShown());
        assertEquals(active, activity.lvBottomTextHome.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.appBarLayout.getVisibility());

        click(activity, R.id.lvBottomTrending);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(activity.pagerAdapter.getItem(2) instanceof TrendingFragment);
        assertEquals(active, activity.lvBottomTextTrending.getCurrentTextColor());
        assertNotEquals(active, activity.lvBottomTextHome.getCurrentTextColor());
        // getCreatedFromResId shows which drawable resource each icon was last set from, so the
        // active and inactive icons are checked as well as the text colours.
        assertEquals(R.drawable.ic_bottom_trending_active,
                shadowOf(activity.lvBottomImageTrending.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_bottom_home_inactive,
                shadowOf(activity.lvBottomImageHome.getDrawable()).getCreatedFromResId());
        // Trending hides the app bar, Explore shows it again
        assertEquals(View.GONE, activity.appBarLayout.getVisibility());
        click(activity, R.id.lvBottomExplore);
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.appBarLayout.getVisibility());
    }

    @Test
    public void autoDownloadSwitchFlipsStoredPreference() {
        MainActivity activity = launch();
        // The switch starts on because nothing has stored the preference yet.
        assertTrue(activity.lvSideAutoDownload.isChecked());
        click(activity, R.id.lvSideAutoDownload);
        // The click stores false under is_auto_download in the default preferences, and
        // App.isAutoDownload follows it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_auto_download", true));
        assertFalse(App.isAutoDownload());
        click(activity, R.id.lvSideAutoDownload);
        assertTrue(App.isAutoDownload());
    }

    @Test
    public void clipboardIsWatchedOnlyWhileAutoDownloadIsOnAndItsLinkGoesToHome() throws Exception {
        File media = Files.createTempDirectory("media").toFile();
        Files.write(new File(media, "7000000000000000042.mp4").toPath(), new byte[1024]);
        MediaApiServer server = TestSupport.startMediaApi(media);
        try {
            String link = server.getShareLink("7000000000000000042");
            Context app = RuntimeEnvironment.getApplication();
            // Auto download is stored as off before launch, so no watcher service is started.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_auto_download", false).commit();
            MainActivity activity = launch();
            assertNull(shadowOf(activity).getNextStartedService());

            // switched on, the watcher starts and a copied link reopens the running screen
            click(activity, R.id.lvSideAutoDownload);
            // Turning the switch on starts ClipboardMonitorService; Robolectric only records the
            // start, so the service is built and created by hand.
            Intent watcher = shadowOf(activity).getNextStartedService();
            assertEquals(ClipboardMonitorService.class.getName(), watcher.getComponent().getClassName());
            Robolectric.buildService(ClipboardMonitorService.class, watcher).create();
            // Reports a running task whose base activity is this MainActivity before the clip is
            // set.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = activity.getComponentName();
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
            // Moves away from Home so the test can show the copied link brings the pager back to
            // page 0.
            click(activity, R.id.lvBottomExplore);
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Look " + link));
            // Robolectric records the started activity but does not deliver it, so its intent is
            // handed to onNewIntent by hand.
            activity.onNewIntent(shadowOf(activity).getNextStartedActivity());
            HomeFragment home = (HomeFragment) activity.mHomeFragment;
            // videoUrl is set once the media API lookup for id 7000000000000000042 succeeds.
            TestSupport.idleUntil(() -> home.videoUrl.endsWith("/video/7000000000000000042"), 5000);
            assertEquals(0, activity.viewPager.getCurrentItem());
            // the field keeps the link; edtLink is cleared once the video is found
            assertEquals(link, home.linkUrl);

            // Turning the switch off stops the watcher service.
            click(activity, R.id.lvSideAutoDownload);
            assertEquals(ClipboardMonitorService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void rightToLeftLanguageMirrorsThePagesAndTheBottomBarStillPicksThem() {
        // Saved because setting the language changes the process-wide locale list.
        LocaleList locales = LocaleList.getDefault();
        // The test expects language "1" to produce a right-to-left layout.
        App.setLanguage("1");
        try {
            MainActivity activity = launch();
            View home = activity.mHomeFragment.getView();
            View completed = activity.mCompletedFragment.getView();
            assertEquals(View.LAYOUT_DIRECTION_RTL, activity.viewPager.getLayoutDirection());
            // the first page is at the right, and it is the one shown
            assertTrue(home.getLeft() > completed.getLeft());
            assertEquals(home.getLeft(), activity.viewPager.getScrollX());

            click(activity, R.id.lvBottomCompleted);
            // the pager's smooth scroll advances as it draws
            for (int i = 0; i < 50; i++) {
                activity.viewPager.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals(1, activity.viewPager.getCurrentItem());
            assertEquals(completed.getLeft(), activity.viewPager.getScrollX());
            // the page-change callbacks got the callers' position 1
            assertEquals(View.GONE, activity.appBarLayout.getVisibility());
            assertEquals(ContextCompat.getColor(activity, R.color.main_bottom_active), activity.lvBottomTextCompleted.getCurrentTextColor());
        } finally {
            LocaleList.setDefault(locales);
        }
    }

    @Test
    public void backShowsExitSheetWhoseBackButtonFinishes() {
        MainActivity activity = launch();
        // Back opens the exit sheet tagged "finish" instead of finishing the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        FinishDialog sheet = (FinishDialog) activity.getSupportFragmentManager().findFragmentByTag("finish");
        assertTrue(sheet.getDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The sheet's back button is what finishes the activity.
        sheet.getView().findViewById(R.id.btBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configOpensRepairOrUpdateScreen() {
        AppConfig config = newConfig();
        // With repair turned on, launch goes straight to RepairActivity.
        config.repairEnabled = true;
        store(config);
        MainActivity activity = launch();
        assertEquals(RepairActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the manifest's version is 1.0
        config.repairEnabled = false;
        // Any config version different from the manifest's opens UpdateActivity, which gets the
        // version as its "version" extra.
        config.appVersion = "1.10";
        store(config);
        activity = launch();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.10", update.getStringExtra("version"));

        // A config version equal to the manifest's starts nothing.
        config.appVersion = "1.0";
        store(config);
        activity = launch();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadedAppsListPopsUpAndCloses() {
        AppsModel model = new AppsModel();
        model.setPackageName("com.example.notinstalled");
        model.setTitle("Other app");
        model.setLink("https://example.com/app");
        // The package is not installed, so this entry is eligible for the popup; the store is
        // shared with other tests.
        FirebaseFirestore.getInstance().collection("Conf/App/AppsList").document("main-test").set(model);
        AppConfig config = newConfig();
        config.frequencyEnabled = true;
        // the threshold (frequencyCount + 0..4) stays at or below 0, so every load pops up
        config.frequencyCount = -4;
        store(config);

        MainActivity activity = launch();
        // Three seconds cover the Firestore load and the delay before the popup shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.moreAppsView.getVisibility());
        // At least one, not exactly one, because entries written by other tests may still be in
        // the shared collection.
        assertTrue(activity.recyclerViewMoreApps.getAdapter().getItemCount() >= 1);
        click(activity, R.id.btCloseMoreApps);
        assertEquals(View.GONE, activity.moreAppsView.getVisibility());
    }
}
