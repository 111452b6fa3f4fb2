/*
 * Shows the how-to layout with a back button and a button that launches another installed app by
 * package name. When that app cannot be launched, it opens the app's store page instead.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;

import app.base.BaseActivity;

public class HowToActivity extends BaseActivity {
    @BindView(R.id.btBack)
    public ImageView btBack;
    @BindView(R.id.btOpenTikTok)
    public TextView btOpenTikTok;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_how_to);
        // Must follow setContentView so the bound views exist in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick(R.id.btBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btOpenTikTok)
    public void onClickOpenTik() {
        try {
            // A missing app yields a null intent, whose start throws and opens the store page instead
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
            startActivity(launchIntentForPackage);
        } catch (Exception e) {
            // The fallback opens the same package's details page as an https URI, which a browser
            // or store app can handle.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")));
            e.printStackTrace();
        }
    }
}
