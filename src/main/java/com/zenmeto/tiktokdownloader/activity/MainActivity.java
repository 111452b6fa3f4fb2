/*
 * Hosts the main screen and wires it up once in onCreate: a pager of four fragments kept in step
 * with a bottom bar, a side drawer of settings and links, a broadcast receiver for download
 * progress, a Firestore listener that feeds the more-apps popup, and the repair or update screen
 * chosen from the ad config. Links from the clipboard watcher reach the Home page through
 * EventBus, whether the activity is new (onCreate) or reused (onNewIntent). The UI fields stay
 * null until ButterKnife binds them, and click handlers are matched to views by id.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.FinishDialog;
import com.zenmeto.tiktokdownloader.dialog.InputInviteCodeDialog;
import com.zenmeto.tiktokdownloader.dialog.RatingUsDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;
import com.zenmeto.tiktokdownloader.fragment.ExploreFragment;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;
import com.zenmeto.tiktokdownloader.fragment.TrendingFragment;
import com.zenmeto.tiktokdownloader.service.ClipboardMonitorService;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;
import com.zenmeto.tiktokdownloader.utils.RtlViewPager;

import org.greenrobot.eventbus.EventBus;

import app.adapter.MoreFrequencyAdapter;
import app.adapter.TabPagerAdapter;
import app.base.BaseActivity;
import app.listeners.AppsLoadListener;
import app.listeners.DownloadStatusReceiver;
import app.listeners.FinishDialogListener;
import app.listeners.MoreAppsHideListener;
import app.listeners.PageChangeListener;
import app.model.AppConfig;
import app.model.ClipboardLinkEvent;
import app.util.MediaUtils;

import java.util.ArrayList;

/**
 * The main screen: four pages (0 Home, 1 Completed, 2 Trending, 3 Explore) with a bottom bar, a
 * side menu, the more-apps popup and the exit sheet on Back.
 */
public class MainActivity extends BaseActivity {
    /**
     * ButterKnife fills these views in onCreate, so nothing may touch them before bind runs.
     */
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.btnMenu)
    public ImageView btnMenu;
    @BindView(R.id.btOpenTikTok)
    public ImageView btOpenTikTok;
    @BindView(R.id.btOpenWhatsapp)
    public ImageView btOpenWhatsapp;
    @BindView(R.id.btOpenMoreApps)
    public LottieAnimationView btOpenMoreApps;
    @BindView(R.id.btSpinBlankView)
    public ImageView btSpinBlankView;
    @BindView(R.id.btSideSpin)
    public LottieAnimationView btSideSpin;
    @BindView(R.id.viewPager)
    public RtlViewPager viewPager;
    @BindView(R.id.lvSideAutoDownload)
    public SwitchCompat lvSideAutoDownload;
    @BindView(R.id.tvSideNumber)
    public TextView tvSideNumber;
    @BindView(R.id.lvSideInvite)
    public LinearLayout lvSideInvite;
    @BindView(R.id.lvBottomImageHome)
    public ImageView lvBottomImageHome;
    @BindView(R.id.lvBottomImageCompleted)
    public ImageView lvBottomImageCompleted;
    @BindView(R.id.lvBottomImageTrending)
    public ImageView lvBottomImageTrending;
    @BindView(R.id.lvBottomImageExplore)
    public ImageView lvBottomImageExplore;
    @BindView(R.id.lvBottomTextHome)
    public TextView lvBottomTextHome;
    @BindView(R.id.lvBottomTextCompleted)
    public TextView lvBottomTextCompleted;
    @BindView(R.id.lvBottomTextTrending)
    public TextView lvBottomTextTrending;
    @BindView(R.id.lvBottomTextExplore)
    public TextView lvBottomTextExplore;
    @BindView(R.id.moreAppsView)
    public RelativeLayout moreAppsView;
    @BindView(R.id.btCloseMoreApps)
    public ImageView btCloseMoreApps;
    @BindView(R.id.recyclerViewMoreApps)
    public RecyclerView recyclerViewMoreApps;
    @BindView(R.id.lottiePopup)
    public LottieAnimationView lottiePopup;

    /**
     * Kept as fields, unlike the Trending and Explore fragments, which are created inline and not
     * referenced again here.
     */
    public Fragment mHomeFragment;
    public Fragment mCompletedFragment;
    /**
     * Counts visits to the Trending page for PageChangeListener's interstitial.
     */
    public int trendingVisits = 0;
    /**
     * Owns the fragment order; the index at which each fragment is added is the page number that
     * setBottomBarStyle and the click handlers use.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it gets download broadcasts for the
     * activity's whole life, including while stopped.
     */
    public DownloadStatusReceiver downloadReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mHomeFragment = new HomeFragment();
        mCompletedFragment = new CompleteFragment();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Order matters: moving one add call shifts every index that the setCurrentItem and
        // setBottomBarStyle calls below assume.
        pagerAdapter.addFragment(mHomeFragment);
        pagerAdapter.addFragment(mCompletedFragment);
        pagerAdapter.addFragment(new TrendingFragment());
        pagerAdapter.addFragment(new ExploreFragment());
        viewPager.setAdapter(pagerAdapter);
        // All four pages stay loaded, so the download broadcasts and a clipboard link always find
        // the Home and Completed views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The pager starts on page 0, and the bar is styled for it directly rather than waiting
        // for a page change.
        setBottomBarStyle(0);

        // The switch shows the stored setting; onClickAutoDownload keeps the two in step
        // afterwards.
        lvSideAutoDownload.setChecked(App.isAutoDownload());
        btCloseMoreApps.setOnClickListener(new MoreAppsHideListener(this));

        downloadReceiver = new DownloadStatusReceiver(this);
        // These five actions must match what the download side broadcasts; an action left out here
        // is never delivered to the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("download_start");
        filter.addAction("progress_update");
        filter.addAction("download_complete");
        filter.addAction("download_error");
        filter.addAction("download_cancel");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);

        // The clipboard is watched only while Auto download is on; the side switch starts and
        // stops the watcher.
        if (App.isAutoDownload()) {
            startService(new Intent(this, ClipboardMonitorService.class));
        }

        // Detached in onStop, like MoreAppsActivity's listener on the same collection.
        FirebaseFirestore.getInstance().collection("Conf/App/AppsList")
                .addSnapshotListener(this, new AppsLoadListener(this, new ArrayList()));

        // Repair takes priority: when it is enabled, the version check is skipped. The chosen
        // screen opens on top, and this activity stays underneath.
        AppConfig adConfig = App.getAdConfig();
        if (adConfig.repairEnabled) {
            startActivity(new Intent(this, RepairActivity.class));
        } else if (isNewerVersion(adConfig.appVersion, MediaUtils.getAppVersion(this))) {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("version", adConfig.appVersion);
            startActivity(intent);
        }

        // Handles a link carried by the launching intent; onNewIntent covers later ones when the
        // activity is reused.
        postClipboardLink(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so a later getIntent sees this one and not the one
        // that created the activity.
        setIntent(intent);
        postClipboardLink(intent);
    }

    /**
     * A link from ClipboardMonitorService goes to the Home page. The event is posted after the
     * pager's next layout, when HomeFragment's view exists.
     */
    public void postClipboardLink(Intent intent) {
        // A launch without the extra yields null, which isEmpty rejects, so ordinary starts post
        // nothing.
        final String link = intent.getStringExtra("tiktok_link");
        if (!TextUtils.isEmpty(link)) {
            viewPager.setCurrentItem(0);
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // Only subscribers registered at this moment get the event, because post is
                    // not sticky; one that registers later misses it.
                    EventBus.getDefault().post(new ClipboardLinkEvent(link));
                }
            });
        }
    }

    /**
     * Compares dotted version names part by part, so "1.10" is newer than "1.9". A missing or
     * non-numeric name counts as not newer.
     */
    public static boolean isNewerVersion(String version, String current) {
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(current)) {
            return false;
        }
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        String[] parts = version.split("\\.");
        String[] currentParts = current.split("\\.");
        try {
            // Missing parts count as 0, so "1.2" and "1.2.0" are equal. Example "1.10" against
            // "1.9": part 0 gives 1 and 1, which are equal; part 1 gives 10 and 9, which differ,
            // so the result is 10 > 9, true. The first differing part decides, and later parts are
            // never read.
            for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
                int part = i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
                int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i].trim()) : 0;
                if (part != currentPart) {
                    return part > currentPart;
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric part reached before any difference lands here and yields false; one
            // after the deciding part is never parsed.
            e.printStackTrace();
        }
        // Also reached when every part is equal, so an identical version is not newer.
        return false;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; otherwise the LocalBroadcastManager singleton
        // would keep this activity reachable after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and stops. Only with the drawer closed does it show the
        // exit sheet, and super.onBackPressed is never called, so the activity does not finish
        // here.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        new FinishDialog(this, new FinishDialogListener(this)).show(getSupportFragmentManager(), "finish");
    }

    /**
     * Fills the popup with the apps AppsLoadListener found not installed, and shows it.
     */
    public void showMoreApps() {
        // A new adapter is set on every call, so the list shows MediaUtils.appList as it is when
        // the popup opens.
        recyclerViewMoreApps.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMoreApps.setAdapter(new MoreFrequencyAdapter(this, MediaUtils.appList));
        // Hidden again by MoreAppsHideListener, which onCreate attaches to the close button.
        moreAppsView.setVisibility(View.VISIBLE);
    }

    public void hideAppBar() {
        // GONE rather than INVISIBLE, so the layout takes back the bar's space.
        appBarLayout.setVisibility(View.GONE);
    }

    public void showAppBar() {
        appBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the bottom item of the given page (0 Home, 1 Completed, 2 Trending, 3 Explore) active
     * and the other three inactive.
     */
    public void setBottomBarStyle(int page) {
        // Colors are looked up on each call; a page outside 0 to 3 leaves all four items inactive.
        int active = ContextCompat.getColor(this, R.color.main_bottom_active);
        int inactive = ContextCompat.getColor(this, R.color.main_bottom_inactive);
        lvBottomImageHome.setImageResource(page == 0 ? R.drawable.ic_bottom_home_active : R.drawable.ic_bottom_home_inactive);
        lvBottomImageCompleted.setImageResource(page == 1 ? R.drawable.ic_bottom_completed_active : R.drawable.ic_bottom_completed_inactive);
        lvBottomImageTrending.setImageResource(page == 2 ? R.drawable.ic_bottom_trending_active : R.drawable.ic_bottom_trending_inactive);
        lvBottomImageExplore.setImageResource(page == 3 ? R.drawable.ic_bottom_explore_active : R.drawable.ic_bottom_explore_inactive);
        lvBottomTextHome.setTextColor(page == 0 ? active : inactive);
        lvBottomTextCompleted.setTextColor(page == 1 ? active : inactive);
        lvBottomTextTrending.setTextColor(page == 2 ? active : inactive);
        lvBottomTextExplore.setTextColor(page == 3 ? active : inactive);
    }

    /**
     * Starts the installed app, or opens its store page when it is missing, as HowToActivity does.
     */
    public void openApp(String packageName) {
        try {
            // Any exception while starting the launch intent sends the user to the store page for
            // the same package name.
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            // This second start is outside the try, so its own failure is not caught here.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnMenu)
    public void onClickMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @OnClick(R.id.btOpenTikTok)
    public void onClickOpenTikTok() {
        openApp("com.zhiliaoapp.musically");
    }

    @OnClick(R.id.btOpenWhatsapp)
    public void onClickWhatsapp() {
        openApp("com.whatsapp");
    }

    @OnClick(R.id.btOpenMoreApps)
    public void onClickGift() {
        showMoreApps();
    }

    @OnClick(R.id.btSideSpin)
    public void onClickSideSpin() {
        startActivity(new Intent(this, SpinActivity.class));
    }

    /**
     * The switch has already flipped when its click arrives; its new state is stored under the key
     * App.isAutoDownload reads, and the clipboard watcher runs only while it is on.
     */
    @OnClick(R.id.lvSideAutoDownload)
    public void onClickAutoDownload() {
        // apply writes to disk later, but the in-memory preferences change at once, so a read
        // right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("is_auto_download", lvSideAutoDownload.isChecked()).apply();
        Intent watcher = new Intent(this, ClipboardMonitorService.class);
        // startService on a running service only delivers a new start command, and stopService on
        // a stopped one does nothing, so repeated toggles need no extra state check.
        if (lvSideAutoDownload.isChecked()) {
            startService(watcher);
        } else {
            stopService(watcher);
        }
    }

    @OnClick(R.id.lvSideInvite)
    public void onClickInvite() {
        new InputInviteCodeDialog(this).show();
    }

    @OnClick(R.id.lvSideComplete)
    public void onClickSideComplete() {
        // The drawer closes before the switch, so the Completed page shows once the drawer slides
        // away.
        drawerLayout.closeDrawer(GravityCompat.START);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.lvSideSettings)
    public void onClickSideSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnClick(R.id.lvSideHowTo)
    public void onClickHowTo() {
        startActivity(new Intent(this, HowToActivity.class));
    }

    @OnClick(R.id.lvSideRateUs)
    public void onClickRateUs() {
        new RatingUsDialog(this).show(getSupportFragmentManager(), "rating");
    }

    @OnClick(R.id.lvSideMore)
    public void onClickMore() {
        startActivity(new Intent(this, MoreAppsActivity.class));
    }

    @OnClick(R.id.lvSideContactUs)
    public void onClickContactUs() {
        MediaUtils.shareToWhatsApp(this, App.getAdConfig().whatsappContact, getDeviceID());
    }

    @OnClick(R.id.lvSideShare)
    public void onClickShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store link is built from getPackageName at runtime, so it follows whatever
        // application ID the build uses.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.txt_main_share_app_text,
                "https://play.google.com/store/apps/details?id=" + getPackageName()));
        // The chooser makes the system show its app picker every time instead of reusing a
        // default.
        startActivity(Intent.createChooser(intent, getString(R.string.txt_main_share_app)));
    }

    @OnClick(R.id.lvBottomHome)
    public void onClickBottomHome() {
        // The bottom items only move the pager; none of them calls setBottomBarStyle itself.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.lvBottomCompleted)
    public void onClickBottomCompleted() {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.lvBottomTrending)
    public void onClickBottomTrending() {
        viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.lvBottomExplore)
    public void onClickBottomExplore() {
        viewPager.setCurrentItem(3);
    }
}
