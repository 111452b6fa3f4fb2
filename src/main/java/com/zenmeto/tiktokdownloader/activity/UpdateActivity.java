/*
 * Shows an update prompt for the version string passed in the "version" extra. The version is
 * formatted into two labels, and the second label is parsed as HTML. The update button opens this
 * package's store listing, falls back to the web listing when no app handles market links, and
 * then closes the screen.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;

import app.base.BaseActivity;


public class UpdateActivity extends BaseActivity {
    @BindView(R.id.tvUpdate_1)
    public TextView tvUpdate_1;
    @BindView(R.id.tvUpdate_2)
    public TextView tvUpdate_2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this, getWindow().getDecorView());
        String value = getIntent().getStringExtra("version");
        tvUpdate_1.setText(getString(R.string.txt_update_version_v_s, value));
        Spanned spanned;
        // From API 24 (N) the mode-taking fromHtml is used with legacy spacing. Older releases
        // only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.txt_please_update_to_last_version, value), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(getString(R.string.txt_please_update_to_last_version, value));
        }
        tvUpdate_2.setText(spanned);
    }

    /**
     * 打开应用商店页面以更新当前APP。
     */
    @OnClick(R.id.btUpdate)
    public void onClickUpdate() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // finish runs after either branch, so the prompt closes once the listing has been opened.
        finish();
    }
}
