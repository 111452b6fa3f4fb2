/*
 * Shows a screen whose back button closes it. Its WhatsApp button passes the whatsappContact value
 * from App's ad config, together with this device's ID, to MediaUtils.shareToWhatsApp.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;

import app.base.BaseActivity;
import app.util.MediaUtils;

public class RepairActivity extends BaseActivity {
  @BindView(R.id.btBack)
  public TextView btBack;
  @BindView(R.id.btWhatsapp)
  public TextView btWhatsapp;

  @OnClick(R.id.btBack)
  public void onClickBack() {
    finish();
  }

  @OnClick(R.id.btWhatsapp)
  public void onClickWhatsApp() {
    MediaUtils.shareToWhatsApp(this, App.getAdConfig().whatsappContact, getDeviceID());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.activity_repair);
    // Views are bound after setContentView so the lookups find them.
    ButterKnife.bind(this, getWindow().getDecorView());

  }
}
