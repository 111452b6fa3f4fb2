/*
 * Connects SplashActivity to its layout. The privacy and start buttons are cast into fields and
 * given debounced listeners that call onClickPrivacy and onClickStart. The four layout sections,
 * the logo animation, the typed name view and the banner container are cast into fields. The
 * country_array strings are loaded from resources. Only the two buttons are held here, so unbind
 * detaches just their listeners.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.utils.TypeWriter;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Holds the privacy button view so that unbind can remove its listener.
   */
  public View btPrivacyView;

  public View btStartView;

  /**
   * Every id must exist below source, and each view must have the stated class. For example,
   * nameView must be a TypeWriter, or castView throws.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btPrivacy, "field 'btPrivacy' and method 'onClickPrivacy'");
    target.btPrivacy = Utils.castView(view, R.id.btPrivacy, "field 'btPrivacy'", TextView.class);
    btPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "field 'btStart' and method 'onClickStart'");
    target.btStart = Utils.castView(view, R.id.btStart, "field 'btStart'", TextView.class);
    btStartView = view;
    // The same debounced listener type guards the start button, so a double tap cannot start
    // language selection twice before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStart();
      }
    });
    // The section, animation and banner views have fields but no handlers, so they are only looked
    // up and cast.
    target.lvTopView = Utils.castView(Utils.findRequiredView(source, R.id.lvTopView, "field 'lvTopView'"), R.id.lvTopView, "field 'lvTopView'", LinearLayout.class);
    target.lvMiddleView = Utils.castView(Utils.findRequiredView(source, R.id.lvMiddleView, "field 'lvMiddleView'"), R.id.lvMiddleView, "field 'lvMiddleView'", LinearLayout.class);
    target.lvBottomView = Utils.castView(Utils.findRequiredView(source, R.id.lvBottomView, "field 'lvBottomView'"), R.id.lvBottomView, "field 'lvBottomView'", LinearLayout.class);
    target.lvButtonView = Utils.castView(Utils.findRequiredView(source, R.id.lvButtonView, "field 'lvButtonView'"), R.id.lvButtonView, "field 'lvButtonView'", LinearLayout.class);
    target.logoAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.logoAnimationView, "field 'logoAnimationView'"), R.id.logoAnimationView, "field 'logoAnimationView'", LottieAnimationView.class);
    target.nameView = Utils.castView(Utils.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'", TypeWriter.class);
    target.adViewBanner = Utils.castView(Utils.findRequiredView(source, R.id.adViewBanner, "field 'adViewBanner'"), R.id.adViewBanner, "field 'adViewBanner'", RelativeLayout.class);
    // The country strings come from the resources of source's context, so they follow that
    // context's locale.
    target.countryArray = source.getContext().getResources().getStringArray(R.array.country_array);
  }

  @Override
  public void unbind() {
    // Nulling both views after clearing their listeners means unbind must run at most once.
    btPrivacyView.setOnClickListener(null);
    btStartView.setOnClickListener(null);
    btPrivacyView = null;
    btStartView = null;
  }
}
