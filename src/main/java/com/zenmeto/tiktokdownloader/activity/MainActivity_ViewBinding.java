/*
 * Wires MainActivity's layout to its fields and click handlers. The constructor looks up each view
 * by id in the source view, casts it to the field's widget type and stores it on the target
 * activity. For each clickable view it also installs a listener that forwards taps to a method on
 * the target. Clickable views are kept in this object's own fields so unbind can later detach
 * their listeners. The constructor must run once the layout is inflated, and unbind runs after it,
 * once.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.utils.RtlViewPager;

/**
 * Its field names do not always match the activity's: btnWhatsApp holds btOpenWhatsapp, btnSpin
 * holds btSideSpin, and btnAutoDownload holds lvSideAutoDownload.
 */
public class MainActivity_ViewBinding implements Unbinder {

  /**
   * Each field below holds a view that gets a click listener in the constructor, and unbind uses
   * these fields to detach the listeners. A new clickable binding therefore needs a field here and
   * matching lines in unbind.
   */
  public View btOpenMoreApps;
  public View btOpenTikTok;
  public View btMenu;
  public View btnSpin;
  public View btnInvite;
  public View btnWhatsApp;
  public View btnAutoDownload;
  public View btnComplete;
  public View btnSettings;
  public View btnHowTo;
  public View btnRateUs;
  public View btnMore;
  public View btnContactUs;
  public View btnShare;
  public View btnHome;
  public View btnCompleted;
  public View btnTrending;
  public View btnExplore;

  /**
   * Any failed lookup throws: findRequiredView when the id is absent from source, and castView
   * when the view is not of the given class. The quoted text names the field or method in the
   * error message. Views are taken from source, not from target, so source must be the inflated
   * root.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {

    // Views with no click handler are stored only on the activity, and unbind never touches them.
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBar, "field 'appBarLayout'"), R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'"), R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);

    // The view is looked up once and serves both the activity field and the listener, so the cast
    // view and the click target are the same object.
    View view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onClickMenu'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
    btMenu = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the last one has been
    // handled, so a quick double tap on the menu calls onClickMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenu();
      }
    });

    // This follows the same pattern as the menu button. The view is cast for the activity field,
    // kept in btOpenTikTok for unbind, and its clicks call onClickOpenTikTok.
    view = Utils.findRequiredView(source, R.id.btOpenTikTok, "field 'btOpenTikTok' and method 'onClickOpenTikTok'");
    target.btOpenTikTok = Utils.castView(view, R.id.btOpenTikTok, "field 'btOpenTikTok'", ImageView.class);
    btOpenTikTok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenTikTok();
      }
    });

    // This uses its own local instead of reusing view, with the same result; btnWhatsApp keeps the
    // view for unbind.
    View openWhatsapp = Utils.findRequiredView(source, R.id.btOpenWhatsapp, "field 'btOpenWhatsapp' and method 'onClickWhatsapp'");
    target.btOpenWhatsapp = Utils.castView(openWhatsapp, R.id.btOpenWhatsapp, "field 'btOpenWhatsapp'", ImageView.class);
    btnWhatsApp = openWhatsapp;
    openWhatsapp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btOpenMoreApps, "field 'btOpenMoreApps' and method 'onClickGift'");
    // This is bound as a LottieAnimationView, not an ImageView, so the layout must declare that
    // widget type here or castView throws.
    target.btOpenMoreApps = Utils.castView(view, R.id.btOpenMoreApps, "field 'btOpenMoreApps'", LottieAnimationView.class);
    btOpenMoreApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGift();
      }
    });

    // It gets no click handler here, unlike btSideSpin just below.
    target.btSpinBlankView = Utils.castView(Utils.findRequiredView(source, R.id.btSpinBlankView, "field 'btSpinBlankView'"), R.id.btSpinBlankView, "field 'btSpinBlankView'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.btSideSpin, "field 'btSideSpin' and method 'onClickSideSpin'");
    target.btSideSpin = Utils.castView(view, R.id.btSideSpin, "field 'btSideSpin'", LottieAnimationView.class);
    btnSpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSideSpin();
      }
    });
    // The layout entry must be RtlViewPager from the app's utils package for the cast to pass.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", RtlViewPager.class);
    view = Utils.findRequiredView(source, R.id.lvSideAutoDownload, "field 'lvSideAutoDownload' and method 'onClickAutoDownload'");
    // This SwitchCompat is wired through setOnClickListener, so onClickAutoDownload runs on each
    // tap rather than through a checked-change listener.
    target.lvSideAutoDownload = Utils.castView(view, R.id.lvSideAutoDownload, "field 'lvSideAutoDownload'", SwitchCompat.class);
    btnAutoDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAutoDownload();
      }
    });
    target.tvSideNumber = Utils.castView(Utils.findRequiredView(source, R.id.tvSideNumber, "field 'tvSideNumber'"), R.id.tvSideNumber, "field 'tvSideNumber'", TextView.class);
    // A LinearLayout acts as the invite button, and a tap anywhere in it calls onClickInvite.
    view = Utils.findRequiredView(source, R.id.lvSideInvite, "field 'lvSideInvite' and method 'onClickInvite'");
    target.lvSideInvite = Utils.castView(view, R.id.lvSideInvite, "field 'lvSideInvite'", LinearLayout.class);
    btnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInvite();
      }
    });
    // Each of the four bottom tabs (home, completed, trending, explore) has an image and a text
    // view stored for the activity. The tappable containers for those tabs are bound further down
    // and get no field of their own.
    target.lvBottomImageHome = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomImageHome, "field 'lvBottomImageHome'"), R.id.lvBottomImageHome, "field 'lvBottomImageHome'", ImageView.class);
    target.lvBottomImageCompleted = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomImageCompleted, "field 'lvBottomImageCompleted'"), R.id.lvBottomImageCompleted, "field 'lvBottomImageCompleted'", ImageView.class);
    target.lvBottomImageTrending = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomImageTrending, "field 'lvBottomImageTrending'"), R.id.lvBottomImageTrending, "field 'lvBottomImageTrending'", ImageView.class);
    target.lvBottomImageExplore = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomImageExplore, "field 'lvBottomImageExplore'"), R.id.lvBottomImageExplore, "field 'lvBottomImageExplore'", ImageView.class);
    target.lvBottomTextHome = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomTextHome, "field 'lvBottomTextHome'"), R.id.lvBottomTextHome, "field 'lvBottomTextHome'", TextView.class);
    target.lvBottomTextCompleted = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomTextCompleted, "field 'lvBottomTextCompleted'"), R.id.lvBottomTextCompleted, "field 'lvBottomTextCompleted'", TextView.class);
    target.lvBottomTextTrending = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomTextTrending, "field 'lvBottomTextTrending'"), R.id.lvBottomTextTrending, "field 'lvBottomTextTrending'", TextView.class);
    target.lvBottomTextExplore = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomTextExplore, "field 'lvBottomTextExplore'"), R.id.lvBottomTextExplore, "field 'lvBottomTextExplore'", TextView.class);
    // The panel, its close button, its list and the popup animation are stored for the activity to
    // drive; none of them gets a listener here.
    target.moreAppsView = Utils.castView(Utils.findRequiredView(source, R.id.moreAppsView, "field 'moreAppsView'"), R.id.moreAppsView, "field 'moreAppsView'", RelativeLayout.class);
    target.btCloseMoreApps = Utils.castView(Utils.findRequiredView(source, R.id.btCloseMoreApps, "field 'btCloseMoreApps'"), R.id.btCloseMoreApps, "field 'btCloseMoreApps'", ImageView.class);
    target.recyclerViewMoreApps = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewMoreApps, "field 'recyclerViewMoreApps'"), R.id.recyclerViewMoreApps, "field 'recyclerViewMoreApps'", RecyclerView.class);
    target.lottiePopup = Utils.castView(Utils.findRequiredView(source, R.id.lottiePopup, "field 'lottiePopup'"), R.id.lottiePopup, "field 'lottiePopup'", LottieAnimationView.class);

    // From here on, views are bound only for their clicks. The activity gets no field, and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.lvSideComplete, "method 'onClickSideComplete'");
    btnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSideComplete();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvSideSettings, "method 'onClickSideSettings'");
    btnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSideSettings();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvSideHowTo, "method 'onClickHowTo'");
    btnHowTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHowTo();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvSideRateUs, "method 'onClickRateUs'");
    btnRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRateUs();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvSideMore, "method 'onClickMore'");
    btnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvSideContactUs, "method 'onClickContactUs'");
    btnContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactUs();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvSideShare, "method 'onClickShare'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });

    // Each bottom tab forwards to its own method on the activity. Their ids differ from the image
    // and text ids bound above.
    view = Utils.findRequiredView(source, R.id.lvBottomHome, "method 'onClickBottomHome'");
    btnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomHome();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvBottomCompleted, "method 'onClickBottomCompleted'");
    btnCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomCompleted();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvBottomTrending, "method 'onClickBottomTrending'");
    btnTrending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomTrending();
      }
    });

    view = Utils.findRequiredView(source, R.id.lvBottomExplore, "method 'onClickBottomExplore'");
    btnExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomExplore();
      }
    });
  }

  /**
   * Detaches the listeners from all 18 clickable views, then drops this object's references to
   * them; the activity's own fields keep their views. A second call throws, because the fields are
   * null after the first.
   */
  @Override
  public void unbind() {
    btMenu.setOnClickListener(null);
    btOpenTikTok.setOnClickListener(null);
    btnWhatsApp.setOnClickListener(null);
    btOpenMoreApps.setOnClickListener(null);
    btnSpin.setOnClickListener(null);
    btnAutoDownload.setOnClickListener(null);
    btnInvite.setOnClickListener(null);
    btnComplete.setOnClickListener(null);
    btnSettings.setOnClickListener(null);
    btnHowTo.setOnClickListener(null);
    btnRateUs.setOnClickListener(null);
    btnMore.setOnClickListener(null);
    btnContactUs.setOnClickListener(null);
    btnShare.setOnClickListener(null);
    btnHome.setOnClickListener(null);
    btnCompleted.setOnClickListener(null);
    btnTrending.setOnClickListener(null);
    btnExplore.setOnClickListener(null);
    // References are cleared only after every listener is detached, since each detach needs its
    // field.
    btMenu = null;
    btOpenTikTok = null;
    btnWhatsApp = null;
    btOpenMoreApps = null;
    btnSpin = null;
    btnAutoDownload = null;
    btnInvite = null;
    btnComplete = null;
    btnSettings = null;
    btnHowTo = null;
    btnRateUs = null;
    btnMore = null;
    btnContactUs = null;
    btnShare = null;
    btnHome = null;
    btnCompleted = null;
    btnTrending = null;
    btnExplore = null;
  }
}
