/*
 * Reaches each settings-related screen from MainActivity's side menu: a click is checked against
 * the activity it starts, and the target is then built from that intent. The helpers chain, with
 * click idling the looper, started clicking and checking the started class, and open building the
 * result. Lists inside dialogs and screens get a fixed 720 × 4000 layout so their view holders
 * exist. The locale list is saved before each test and restored after, because picking a language
 * changes it for the whole process.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.activity.FeedbackActivity;
import com.zenmeto.tiktokdownloader.activity.HowToActivity;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.activity.MoreAppsActivity;
import com.zenmeto.tiktokdownloader.activity.RepairActivity;
import com.zenmeto.tiktokdownloader.activity.SelectDownloadPathActivity;
import com.zenmeto.tiktokdownloader.activity.SettingsActivity;
import com.zenmeto.tiktokdownloader.activity.UpdateActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.RatingUsDialog;
import com.zenmeto.tiktokdownloader.model.AppsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * Settings and the screens around it (issue 12), each reached from MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Process-wide locale list captured before the test and put back afterwards.
     */
    private LocaleList locales;

    /**
     * Also re-arms ButterKnife's click debounce: a test that threw inside a click leaves it off,
     * since the looper's pending re-enable is dropped between tests.
     */
    @Before
    public void setUp() throws Exception {
        locales = LocaleList.getDefault();
        TestSupport.reset();
    }

    /** BaseActivity sets the process-wide locale list; later tests must not inherit French. */
    @After
    public void restoreLocales() {
        LocaleList.setDefault(locales);
    }

    /** ButterKnife's clicks are debounced until the main looper runs, so each click idles it. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a row of {@code from}: the activity it started; forgets the rest started. */
    private static Intent started(Activity from, int id, Class<?> type) {
        click(from.findViewById(id));
        // Only the first started activity is checked against the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // drops the permission prompts getDeviceID() started on the way
        shadowOf(from).clearNextStartedActivities();
        return intent;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Builds the started screen from the real intent, so any extras it carries reach it.
        return Robolectric.buildActivity(type, started(from, id, type)).setup().get();
    }

    private static SettingsActivity openSettings() {
        // A fresh MainActivity is built each time, so settings always open from a newly created
        // main screen.
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.lvSideSettings, SettingsActivity.class);
    }

    private static void layout(View view) {
        // The list is never attached to a laid-out window here, so it is measured and laid out
        // exactly at 720 × 4000, which binds enough rows for findViewHolderForAdapterPosition.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    @Test
    public void languagePickIsSavedAndRestartsMainInThatLanguage() {
        SettingsActivity settings = openSettings();
        // With no language stored, the setting shows English.
        assertEquals("English", settings.tvSettingLanguage.getText().toString());

        click(settings.findViewById(R.id.lvSettingLanguage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        layout(list);
        // Row 7 is stored as language "7", which the later checks expect to be Spanish.
        click(list.findViewHolderForAdapterPosition(7).itemView);

        assertEquals("7", App.getLanguage());
        assertFalse(dialog.isShowing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK makes the restarted MainActivity replace the whole task, so no screen keeps
        // the old language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // the bottom bar, the side menu and the Home page speak Spanish
        assertEquals("Inicio", main.lvBottomTextHome.getText().toString());
        assertEquals("Ajustes", ((TextView) main.findViewById(R.id.lvSideSettings)).getText().toString());
        assertEquals("Descargar", ((TextView) main.mHomeFragment.getView().findViewById(R.id.btDownload)).getText().toString());
    }

    @Test
    public void folderPickerReturnsSubfolderAndSettingsStoresItUnderTheRoot() {
        // The picker only lists folders when external storage reads as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // One subfolder under the download folder; the picker's first listing shows just this
        // entry.
        assertTrue(new File(root, "TTok/TTok Downloader/Clips").mkdirs());
        SettingsActivity settings = openSettings();

        // Settings starts the picker with startActivityIfNeeded, which Robolectric does not record.
        SelectDownloadPathActivity picker = Robolectric.buildActivity(SelectDownloadPathActivity.class,
                new Intent(settings, SelectDownloadPathActivity.class)).setup().get();
        ListView list = picker.findViewById(R.id.fp_listView);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking Clips enters it, and it has no subfolders; folder-up returns to the one-entry
        // list.
        list.performItemClick(null, 0, 0);
        assertEquals(0, list.getAdapter().getCount());
        click(picker.findViewById(R.id.tvFolderUp));
        assertEquals(1, list.getAdapter().getCount());
        // The second click enters Clips again, so OK returns that folder.
        list.performItemClick(null, 0, 0);
        click(picker.findViewById(R.id.btOk));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        String chosen = root + "/TTok/TTok Downloader/Clips";
        // The picker returns the absolute path in the "data" extra.
        assertEquals(chosen, result.getStringExtra("data"));
        // The launch was not recorded, so the picker's result is handed back to Settings by hand.
        shadowOf(settings).callOnActivityResult(212122, Activity.RESULT_OK, result);
        // Settings stores the path relative to the storage root and shows the full path again on
        // screen.
        assertEquals("/TTok/TTok Downloader/Clips", App.getDownloadPath());
        assertEquals(chosen, settings.tvSettingDownloadPath.getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenMailsItWithTheSystemInfo() throws Exception {
        FeedbackActivity feedback = open(openSettings(), R.id.lvSettingFeedback, FeedbackActivity.class);
        // Sending with an empty field only toasts and starts nothing.
        click(feedback.findViewById(R.id.btSend));
        assertEquals(feedback.getString(R.string.txt_please_enter_feedback), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        ShadowPackageManager packages = shadowOf(feedback.getPackageManager());
        packages.addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(gmail, filter);
        feedback.edtFeedback.setText("Great app");
        click(feedback.findViewById(R.id.btSend));

        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"feedback@support.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body is the feedback, a blank line, the system-info label, then "(" and the details.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "Great app\n\n" + feedback.getString(R.string.txt_system_info) + "("));
    }

    @Test
    public void howToOpensTikToksStorePageWhenTheAppIsMissing() {
        HowToActivity howTo = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.lvSideHowTo, HowToActivity.class);
        // The store page is opened because the app it points at is not installed in the test
        // environment.
        click(howTo.findViewById(R.id.btOpenTikTok));
        assertEquals("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically",
                shadowOf(howTo).getNextStartedActivity().getDataString());
    }

    private static AppsModel app(String packageName, String title) {
        AppsModel model = new AppsModel();
        model.setPackageName(packageName);
        model.setTitle(title);
        model.setLink("https://apps.example/" + packageName);
        // An empty screenshot list is set so the adapter has a non-null list.
        model.setScreenshot(new ArrayList<String>());
        return model;
    }

    @Test
    public void moreAppsListsStoredAppsThatAreNotInstalled() {
        CollectionReference apps = FirebaseFirestore.getInstance().collection("Conf/App/AppsList");
        apps.document("settings_fresh").set(app("com.example.fresh", "Fresh"));
        apps.document("settings_installed").set(app("com.example.installed", "Installed"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // The installed package must be filtered out of the list.
        shadowOf(App.appContext.getPackageManager()).installPackage(installed);

        ActivityController<MoreAppsActivity> screen = Robolectric.buildActivity(MoreAppsActivity.class,
                started(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.lvSideMore, MoreAppsActivity.class)).setup();
        MoreAppsActivity more = screen.get();
        try {
            // The adapter is only created once Firestore has answered, so the test waits for it.
            TestSupport.idleUntil(() -> more.appsAdapter != null, 5000);
            int fresh = -1;
            for (int i = 0; i < more.appsAdapter.apps.size(); i++) {
                String title = more.appsAdapter.apps.get(i).getTitle();
                assertFalse(title.equals("Installed"));
                // Keeps the index of Fresh, since entries left by other tests may come before it.
                fresh = title.equals("Fresh") ? i : fresh;
            }
            assertTrue(fresh >= 0);

            layout(more.recyclerView);
            // Clicking the app's row opens its stored link.
            click(more.recyclerView.findViewHolderForAdapterPosition(fresh).itemView);
            Intent open = shadowOf(more).getNextStartedActivity();
            assertEquals(Uri.parse("https://apps.example/com.example.fresh"), open.getData());
        } finally {
            // detaches its Firestore listener, which would otherwise hear later tests' writes
            screen.pause().stop().destroy();
        }
    }

    private static RatingUsDialog showRating(MainActivity main) {
        // The side menu's Rate Us shows the sheet tagged "rating".
        click(main.findViewById(R.id.lvSideRateUs));
        return (RatingUsDialog) main.getSupportFragmentManager().findFragmentByTag("rating");
    }

    @Test
    public void rateWithFiveStarsOpensTheStorePageAndFewerJustClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RatingUsDialog sheet = showRating(main);
        // With three stars, Rate just closes the sheet and opens nothing.
        click(sheet.rating_star_3);
        click(sheet.btRate);
        assertFalse(sheet.isAdded());
        assertNull(shadowOf(main).getNextStartedActivity());

        sheet = showRating(main);
        click(sheet.rating_star_5);
        // Picking the fifth star switches it to the active drawable.
        assertEquals(R.drawable.ic_rating_active, shadowOf(sheet.rating_star_5.getDrawable()).getCreatedFromResId());
        click(sheet.btRate);
        Intent store = shadowOf(main).getNextStartedActivity();
        // Five stars open this package's store page.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
    }

    @Test
    public void updateOpensTheStorePageAndRepairWritesOnWhatsApp() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(App.appContext, UpdateActivity.class).putExtra("version", "2.0")).setup().get();
        // The version extra is shown in the update text.
        assertEquals(update.getString(R.string.txt_update_version_v_s, "2.0"), update.tvUpdate_1.getText().toString());
        click(update.findViewById(R.id.btUpdate));
        assertEquals("market://details?id=" + update.getPackageName(), shadowOf(update).getNextStartedActivity().getDataString());

        // Built without extras; the WhatsApp button starts a send link whose phone number is not
        // checked.
        RepairActivity repair = Robolectric.buildActivity(RepairActivity.class).setup().get();
        click(repair.btWhatsapp);
        assertTrue(shadowOf(repair).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone="));
    }
}
