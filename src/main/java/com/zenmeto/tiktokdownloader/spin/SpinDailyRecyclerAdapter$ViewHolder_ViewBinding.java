package com.zenmeto.tiktokdownloader.spin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmeto.tiktokdownloader.R;

import d.b.c_2;

public class SpinDailyRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SpinDailyRecyclerAdapter$ViewHolder_ViewBinding(SpinDailyRecyclerAdapter.ViewHolder target,
      View source) {
    target.imgItem = c_2.a(c_2.b(source, R.id.imgItem, "field 'imgItem'"), R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvValue = c_2.a(c_2.b(source, R.id.tvValue, "field 'tvValue'"), R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvName = c_2.a(c_2.b(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
    target.activeItem = c_2.a(c_2.b(source, R.id.activeItem, "field 'activeItem'"), R.id.activeItem, "field 'activeItem'", LottieAnimationView.class);
  }
}
