/*
 * Covers the launch path. On a first launch, SplashActivity shows an intro, then leads to
 * LanguageSelectActivity and then MainActivity. On later launches, where "is_first" is false in
 * the default preferences, MainActivity starts only after the SplashDelayThread ends. Robolectric
 * only records started activities, so each test takes the recorded intent with started() and
 * builds the next activity from it. Other tests check the privacy list against the raw JSON file,
 * the Firestore config and country points the splash loads into App and CacheStore, and the
 * loading dialog fragment.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.activity.LanguageSelectActivity;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.PrivacyActivity;
import com.zenmeto.tiktokdownloader.activity.SplashActivity;
import com.zenmeto.tiktokdownloader.application.App;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import app.database.CacheStore;
import app.listeners.SplashDelayThread;
import app.model.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static SplashActivity launchSplash() {
        // The MAIN and LAUNCHER intent, as the launcher would start the app.
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted, including any activity start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start of the given activity class by the given one (others skipped), or null. */
    private static Intent started(Activity activity, Class<?> target) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so any skipped starts are gone
        // for later calls.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents without a component are passed over.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void laterLaunch() {
        // commit writes synchronously, so the splash built next already reads this as a later
        // launch.
        PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putBoolean("is_first", false).commit();
    }

    /** Waits for the splash's delay thread to end, then runs what it posted. */
    private static void joinDelayThread() throws InterruptedException {
        // The delay thread is found by its type among all live threads, and each one is waited on
        // for at most 10 seconds; if none is running, nothing waits.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashDelayThread) {
                thread.join(10000);
            }
        }
        // Runs what the thread posted to the main looper, such as the start of MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 480 by 4000 pixel size is tall enough to bind the rows these tests ask for; a
        // row left unbound would give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstLaunchShowsIntroThenLanguageChoiceThenMain() {
        SplashActivity splash = launchSplash();
        // Seven seconds of looper time lets the intro finish and show its buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, splash.lvButtonView.getVisibility());
        assertEquals(splash.getString(R.string.txt_tiktok_downloader), splash.nameView.getText().toString());

        click(splash, R.id.btStart);
        Intent intent = started(splash, LanguageSelectActivity.class);
        LanguageSelectActivity languages = Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().get();
        RecyclerView list = languages.recyclerView;
        assertEquals(11, list.getAdapter().getItemCount());
        // The first of the 11 languages is checked before any choice.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.chkLanguage)).isChecked());

        row(list, 6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen position is kept as a string; the last assertion shows that row 6 gives a
        // French locale.
        assertEquals("6", App.getLanguage());
        assertTrue(((CheckBox) row(list, 6).findViewById(R.id.chkLanguage)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.chkLanguage)).isChecked());

        click(languages, R.id.btStart);
        // The default is true, so false proves the start button wrote the flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(App.appContext).getBoolean("is_first", true));
        intent = started(languages, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void laterLaunchOpensMainOnlyAfterTheDelay() throws Exception {
        laterLaunch();
        // Taken before launch, so the elapsed time covers the whole wait.
        long start = System.nanoTime();
        SplashActivity splash = launchSplash();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing has started right after launch.
        assertNull(started(splash, MainActivity.class));

        joinDelayThread();
        // Nanoseconds divided by 1000000 give milliseconds; at least 4900 must have passed.
        assertTrue((System.nanoTime() - start) / 1000000 >= 4900);
        Intent intent = started(splash, MainActivity.class);
        // Exactly these flags: MainActivity starts a new task and clears the splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void backDuringTheWaitLeavesNoMain() throws Exception {
        laterLaunch();
        SplashActivity splash = launchSplash();
        // Back is pressed before the delay ends; the checks below run after the thread has ended
        // and its posts have run.
        splash.onBackPressed();
        joinDelayThread();
        assertTrue(splash.isFinishing());
        assertNull(started(splash, MainActivity.class));
    }

    @Test
    public void privacyListShowsTheRawFileAndBothBackButtonsClose() throws Exception {
        SplashActivity splash = launchSplash();
        click(splash, R.id.btPrivacy);
        Intent intent = started(splash, PrivacyActivity.class);
        // The \A delimiter makes the whole stream one token, so the file is read in one piece.
        JSONArray items = new JSONObject(new Scanner(splash.getResources().openRawResource(R.raw.privacy), "UTF-8")
                .useDelimiter("\\A").next()).getJSONArray("privacy_list");

        // A fresh PrivacyActivity is built from the same intent for each back button.
        for (int back : new int[]{R.id.btBack, R.id.btToolbarBack}) {
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(items.length(), privacy.recyclerView.getAdapter().getItemCount());
            for (int i = 0; i < items.length(); i++) {
                View row = row(privacy.recyclerView, i);
                assertEquals(items.getJSONObject(i).getString("title"), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
                assertEquals(items.getJSONObject(i).getString("description"), ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
            }
            click(privacy, back);
            assertTrue(privacy.isFinishing());
        }
    }

    @Test
    public void splashLoadsConfigUserAndCountryPoints() {
        Map<String, Object> config = new HashMap<>();
        for (String key : Arrays.asList("isInterstitialAds", "isInterstitialAdsSplash", "isInterstitialAdsDownload",
                "isInterstitialAdsTrending", "isInterstitialAdsSpin", "isNativeAds", "isNativeAdsHome", "isNativeAdsVideo",
                "isNativeAdsMp3", "isNativeAdsExit", "isBannerAdsSplash", "isRepair", "isShowingWhatsapp", "isShowingSpin",
                "isShowingGift", "isShowingFrequency")) {
            // Only these two flags are true; every other one is false.
            config.put(key, key.equals("isInterstitialAdsDownload") || key.equals("isShowingSpin"));
        }
        // A Long, the type Firestore uses for whole numbers.
        config.put("keyFrequencyCount", 7L);
        config.put("keyInterstitial", "i-unit");
        config.put("keyNative", "n-unit");
        config.put("keyBanner", "b-unit");
        config.put("keyRewardedVideo", "r-unit");
        config.put("whatsapp", "+100");
        config.put("appVersion", "1.0");
        Map<String, Object> points = new HashMap<>();
        // The country entry is a list of code, name and points.
        points.put("fr", Arrays.asList("fr", "France", 25L));
        FirebaseFirestore.getInstance().collection("Conf").document("AdModel").set(config);
        FirebaseFirestore.getInstance().collection("Conf").document("CountryPoint").set(points);
        try {
            SplashActivity splash = launchSplash();
            // The banner id and the user's today value arrive separately, so the test idles until
            // both are set, for at most 5000 ms.
            TestSupport.idleUntil(() -> "b-unit".equals(App.getAdConfig().bannerAdUnitId)
                    && App.getUserModel().getToday() != null, 5000);
            AppConfig saved = App.getAdConfig();
            assertTrue(saved.interstitialEnabled && saved.spinEnabled);
            // Flags left false in the map come back false.
            assertFalse(saved.adsEnabled || saved.repairEnabled);
            assertEquals(7, saved.frequencyCount);
            assertEquals("+100", saved.whatsappContact);
            // The user id is the device id, and that user is now stored in "Users".
            assertEquals(splash.getDeviceID(), App.getUserModel().getUserId());
            assertTrue(FirebaseFirestore.getInstance().collection("Users").document(splash.getDeviceID()).get().getResult().exists());
            // The 25 points from the "fr" entry.
            assertEquals(25, CacheStore.getInstance().getPoint("fr"));
        } finally {
            // Both config documents are emptied even when an assertion fails, so later tests do
            // not load this config.
            FirebaseFirestore.getInstance().collection("Conf").document("AdModel").set(new HashMap<>());
            FirebaseFirestore.getInstance().collection("Conf").document("CountryPoint").set(new HashMap<>());
        }
    }

    @Test
    public void loadingDialogShowsItsTitleUntilHidden() {
        LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        // The dialog is a fragment tagged "loading"; idling lets the fragment transaction run.
        activity.showLoadingDialog("Checking link");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("loading");
        assertEquals("Checking link", ((TextView) dialog.getDialog().findViewById(R.id.tvTitle)).getText().toString());

        activity.hideLoadingDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // After hiding, no fragment with that tag is left.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
