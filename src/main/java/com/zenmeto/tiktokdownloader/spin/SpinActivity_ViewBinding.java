/*
 * Binds SpinActivity's annotated view fields to views found under the given root, wires three
 * click handlers, and loads the country array from resources. findRequiredView throws if an id is
 * missing from the layout, so every bound id must exist in the inflated view. unbind clears only
 * the click listeners and the three stored click views; the field references on the activity stay
 * set.
 */
package com.zenmeto.tiktokdownloader.spin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.spin.library.LuckyWheelView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpinActivity_ViewBinding implements Unbinder {
  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  public View viewBtClose;

  public View viewLvWatchVideo;

  public View viewLvInviteFriends;

  /**
   * Fills the target's fields before any click wiring. The field binding happens inside
   * ButterKnife.bind, which SpinActivity calls after setContentView.
   */
  public SpinActivity_ViewBinding(final SpinActivity target, View source) {
    target.tvWallet = Utils.castView(Utils.findRequiredView(source, R.id.tvWallet, "field 'tvWallet'"), R.id.tvWallet, "field 'tvWallet'", TextView.class);
    target.lvDailyCheckIn = Utils.castView(Utils.findRequiredView(source, R.id.lvDailyCheckIn, "field 'lvDailyCheckIn'"), R.id.lvDailyCheckIn, "field 'lvDailyCheckIn'", RelativeLayout.class);
    target.lvGetPointSuccess = Utils.castView(Utils.findRequiredView(source, R.id.lvGetPointSuccess, "field 'lvGetPointSuccess'"), R.id.lvGetPointSuccess, "field 'lvGetPointSuccess'", RelativeLayout.class);
    target.lvGetCheckedSuccess = Utils.castView(Utils.findRequiredView(source, R.id.lvGetCheckedSuccess, "field 'lvGetCheckedSuccess'"), R.id.lvGetCheckedSuccess, "field 'lvGetCheckedSuccess'", RelativeLayout.class);
    target.lvGetSuperSurprise = Utils.castView(Utils.findRequiredView(source, R.id.lvGetSuperSurprise, "field 'lvGetSuperSurprise'"), R.id.lvGetSuperSurprise, "field 'lvGetSuperSurprise'", RelativeLayout.class);
    target.lvGetChance = Utils.castView(Utils.findRequiredView(source, R.id.lvGetChance, "field 'lvGetChance'"), R.id.lvGetChance, "field 'lvGetChance'", RelativeLayout.class);
    target.tvSpinChance = Utils.castView(Utils.findRequiredView(source, R.id.tvSpinChance, "field 'tvSpinChance'"), R.id.tvSpinChance, "field 'tvSpinChance'", TextView.class);
    target.tvInviteCount = Utils.castView(Utils.findRequiredView(source, R.id.tvInviteCount, "field 'tvInviteCount'"), R.id.tvInviteCount, "field 'tvInviteCount'", TextView.class);
    target.luckyWheelView = Utils.castView(Utils.findRequiredView(source, R.id.luckyWheelView, "field 'luckyWheelView'"), R.id.luckyWheelView, "field 'luckyWheelView'", LuckyWheelView.class);
    target.btPlay = Utils.castView(Utils.findRequiredView(source, R.id.btPlay, "field 'btPlay'"), R.id.btPlay, "field 'btPlay'", ImageView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btClose, "method 'onClickClose'");
    viewBtClose = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvWatchVideo, "method 'onClickWatchVideo'");
    viewLvWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWatchVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvInviteFriends, "method 'onClickInviteFriends'");
    viewLvInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteFriends();
      }
    });
    Context context = source.getContext();
    // Resolved through the source view's context, which is the activity here.
    target.countryArray = context.getResources().getStringArray(R.array.country_array);
  }

  /**
   * Calling unbind twice would fail, because the stored views are set to null after the first
   * call.
   */
  @Override
  public void unbind() {
    viewBtClose.setOnClickListener(null);
    viewLvWatchVideo.setOnClickListener(null);
    viewLvInviteFriends.setOnClickListener(null);
    viewBtClose = null;
    viewLvWatchVideo = null;
    viewLvInviteFriends = null;
  }

}
