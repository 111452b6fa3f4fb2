/*
 * Runs the settings screen. On creation it shows three values: the language name from the
 * setting_language array, the download path made by adding the stored path to the external storage
 * root, and the device id. Click handlers open the feedback and privacy screens, show the language
 * dialog and copy the device id. The download row starts SelectDownloadPathActivity with request
 * code 212122. onActivityResult accepts only that request code with an OK result, stores the
 * chosen path under "current_download_path" with the storage root removed, and shows the full
 * path.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.SelectLanguageDialog;

import app.base.BaseActivity;
import app.util.MediaUtils;


public class SettingsActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.tvSettingLanguage)
    public TextView tvSettingLanguage;
    @BindView(R.id.tvSettingDownloadPath)
    public TextView tvSettingDownloadPath;
    @BindView(R.id.tvSettingDeviceId)
    public TextView tvSettingDeviceId;
    /**
     * Indexed by the parsed language setting in onCreate, so the order of this array must match
     * the stored language numbers.
     */
    @BindArray(R.array.setting_language)
    public String[] languageItems;

    /**
     * 选择下载路径回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves both the stored preference and the
        // label unchanged.
        if (requestCode == 212122 && resultCode == RESULT_OK) {
            // The picker returns the chosen absolute path as the string extra "data". Without that
            // extra nothing is saved.
            if (data.hasExtra("data")) {
                final String downPath = data.getExtras().getString("data");
                // Every occurrence of the storage root is removed, so the path is stored relative to
                // it. For example "/storage/emulated/0/Download/x" is stored as
                // "/Download/x". A path without the prefix is stored as is.
                String startpath = downPath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                // Preferences live in a private file named after the package. apply() writes in
                // the background and does not report failure.
                SharedPreferences.Editor editor = App.appContext.getSharedPreferences(App.appContext.getPackageName(), Context.MODE_PRIVATE).edit();
                editor.putString("current_download_path", startpath);// 传入key和value
                editor.apply();
                // The label shows the full absolute path, not the shortened value that was stored.
                tvSettingDownloadPath.setText(Html.fromHtml(downPath));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this, getWindow().getDecorView());
        String currentLanguage = App.getLanguage();
        // App.getLanguage must return a numeric string inside the array bounds. For example, "0"
        // shows the first entry, while a non-numeric value throws NumberFormatException.
        tvSettingLanguage.setText(languageItems[Integer.parseInt(currentLanguage)]);
        // This reverses the prefix removal in onActivityResult. For example, root
        // "/storage/emulated/0" plus stored "/Download/x" gives "/storage/emulated/0/Download/x".
        String downPath = Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath();
        tvSettingDownloadPath.setText(downPath);
        tvSettingDeviceId.setText(getDeviceID());
    }

    /**
     * request event
     */
    @OnClick(R.id.lvSettingRequest)
    public void onClickRequest() {
        // The request row and the feedback row both open FeedbackActivity.
        Intent mIntent = new Intent(this, FeedbackActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * privacy event
     */
    @OnClick(R.id.lvSettingPrivacy)
    public void onClickPrivacy() {
        Intent mIntent = new Intent(this, PrivacyActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * feedback event
     */
    @OnClick(R.id.lvSettingFeedback)
    public void onClickFeedback() {
        Intent mIntent = new Intent(this, FeedbackActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * back event
     */
    @OnClick(R.id.btnBack)
    public void onClickBack() {
        finish();
    }

    /**
     * language event
     */
    @OnClick(R.id.lvSettingLanguage)
    public void onClickLanguage() {
        Dialog dialog = new SelectLanguageDialog(this);
        Window window = dialog.getWindow();
        // The window background is made transparent so that only the dialog's own layout is drawn,
        // without the default window frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * copy event: 将设备id复制到粘贴板
     */
    @OnClick(R.id.btCopyId)
    public void onClickCopy() {
        // Copies the same id that onCreate shows in tvSettingDeviceId, then confirms it with a
        // message.
        MediaUtils.copyToClipboard(this, getDeviceID());
        showMessages(getString(R.string.txt_device_id_copied_to_clipboard));
    }

    /**
     * download event
     */
    @OnClick(R.id.lvSettingDownload)
    public void onClickDownload() {
        // 结果在 onActivityResult 中以相同的请求码处理
        startActivityIfNeeded(new Intent(SettingsActivity.this, SelectDownloadPathActivity.class), 212122);
    }
}
