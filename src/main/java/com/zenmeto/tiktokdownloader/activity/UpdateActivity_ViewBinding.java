/*
 * Connects UpdateActivity's two text labels to its fields and attaches a debounced listener that
 * calls onClickUpdate when the update button is tapped. unbind removes that listener and drops the
 * held view.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateActivity_ViewBinding implements Unbinder {
  public View btUpdateView;

  /**
   * Both labels and the button must exist below source, or findRequiredView throws here.
   */
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    View view;
    target.tvUpdate_1 = Utils.castView(Utils.findRequiredView(source, R.id.tvUpdate_1, "field 'tvUpdate_1'"), R.id.tvUpdate_1, "field 'tvUpdate_1'", TextView.class);
    target.tvUpdate_2 = Utils.castView(Utils.findRequiredView(source, R.id.tvUpdate_2, "field 'tvUpdate_2'"), R.id.tvUpdate_2, "field 'tvUpdate_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btUpdate, "method 'onClickUpdate'");
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    // The listener is removed before the reference is nulled, so unbind must run at most once.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
