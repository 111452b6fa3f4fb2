/*
 * Fills the four view fields of a daily row holder from its item view, throwing through
 * findRequiredView if any id is absent. No listeners are set here, so unbind has nothing to undo.
 */
package com.zenmeto.tiktokdownloader.spin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.Utils;

public class SpinDailyRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SpinDailyRecyclerAdapter$ViewHolder_ViewBinding(SpinDailyRecyclerAdapter.ViewHolder target,
      View source) {
    target.imgItem = Utils.castView(Utils.findRequiredView(source, R.id.imgItem, "field 'imgItem'"), R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvValue = Utils.castView(Utils.findRequiredView(source, R.id.tvValue, "field 'tvValue'"), R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
    // The Lottie view that the adapter shows only for a checked item.
    target.activeItem = Utils.castView(Utils.findRequiredView(source, R.id.activeItem, "field 'activeItem'"), R.id.activeItem, "field 'activeItem'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
