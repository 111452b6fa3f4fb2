package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.utils.TypeWriter;

import d.b.ClickAction;
import d.b.ViewFinder;

/**
 * Binds SplashActivity's layout sections, the Privacy and Start click handlers, and the country
 * names.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public View btPrivacyView;

  public View btStartView;

  public SplashActivity_ViewBinding(final SplashActivity fp, View source) {
    View view;
    // Each button is looked up once. The same view becomes the activity field and the click
    // target.
    view = ViewFinder.findRequiredView(source, R.id.btPrivacy, "field 'btPrivacy' and method 'onClickPrivacy'");
    fp.btPrivacy = ViewFinder.castView(view, R.id.btPrivacy, "field 'btPrivacy'", TextView.class);
    btPrivacyView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View clickedView) {
        fp.onClickPrivacy();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btStart, "field 'btStart' and method 'onClickStart'");
    fp.btStart = ViewFinder.castView(view, R.id.btStart, "field 'btStart'", TextView.class);
    btStartView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View clickedView) {
        fp.onClickStart();
      }
    });
    // The layout sections, logo animation, name view and ad container are bound as fields only,
    // with no click handlers.
    fp.lvTopView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lvTopView, "field 'lvTopView'"), R.id.lvTopView, "field 'lvTopView'", LinearLayout.class);
    fp.lvMiddleView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lvMiddleView, "field 'lvMiddleView'"), R.id.lvMiddleView, "field 'lvMiddleView'", LinearLayout.class);
    fp.lvBottomView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lvBottomView, "field 'lvBottomView'"), R.id.lvBottomView, "field 'lvBottomView'", LinearLayout.class);
    fp.lvButtonView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lvButtonView, "field 'lvButtonView'"), R.id.lvButtonView, "field 'lvButtonView'", LinearLayout.class);
    fp.logoAnimationView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.logoAnimationView, "field 'logoAnimationView'"), R.id.logoAnimationView, "field 'logoAnimationView'", LottieAnimationView.class);
    fp.nameView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'", TypeWriter.class);
    fp.adViewBanner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.adViewBanner, "field 'adViewBanner'"), R.id.adViewBanner, "field 'adViewBanner'", RelativeLayout.class);
    // countryArray comes from resources, not from a view, and is filled after all views are bound.
    fp.countryArray = source.getContext().getResources().getStringArray(R.array.country_array);
  }
}
