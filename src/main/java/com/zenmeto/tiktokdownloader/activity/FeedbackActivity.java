/*
 * Collects a feedback message and an optional image, then hands both to a mail app through a send
 * intent. Tapping the add-image row starts a picker. onActivityResult stores the returned URI in
 * imageUri and previews the decoded bitmap, and onClickSend later attaches that same URI. The
 * views are injected by Butter Knife, so bind must run in onCreate before any click handler can
 * fire.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;

import app.common.util.system.DeviceInfo;
import app.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.TimeZone;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.btBack)
    public ImageView btBack;
    @BindView(R.id.btSend)
    public TextView btSend;
    @BindView(R.id.edtFeedback)
    public EditText edtFeedback;
    @BindView(R.id.imgFeedback)
    public ImageView imgFeedback;
    @BindView(R.id.lvAddImage)
    public LinearLayout lvAddImage;
    /**
     * Null until a pick returns RESULT_OK. onActivityResult sets it and onClickSend attaches it as
     * the stream extra.
     */
    public Uri imageUri;

    @OnClick(R.id.btSend)
    public void onClickSend() {
        // Only an empty message is rejected; whitespace-only text passes, since isEmpty checks for
        // length zero.
        if (TextUtils.isEmpty(this.edtFeedback.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.txt_please_enter_feedback), Toast.LENGTH_SHORT).show();
            return;
        }
        // Order must match the placeholders: the label, then device, OS release, app version,
        // display language, time zone id.
        // Locale.US keeps the format stable on any device language, e.g. "label(device, 14, 2.1,
        // English, Europe/Paris)".
        String systemInfo = String.format(Locale.US, "%s(%s, %s, %s, %s, %s)", getResources().getString(R.string.txt_system_info), DeviceInfo.getDeviceName(), Build.VERSION.RELEASE, DeviceInfo.getAppVersion(this), Locale.getDefault().getDisplayLanguage(), TimeZone.getDefault().getID());
        // The typed message comes first, then a blank line, then the system info line built above.
        String text = String.format(Locale.US, "%s\n\n%s", this.edtFeedback.getText().toString(), systemInfo);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
        intent.setType("image/jpeg");
        // Grants the receiving app read access to the attached image URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Restricting the intent to one package means resolveActivity below finds a target only if
        // that app is installed.
        intent.setPackage("com.google.android.gm");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.txt_send_feedback)));
        } else {
            Toast.makeText(this, getResources().getString(R.string.txt_gmail_not_installed), Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so the screen closes whether or not the chooser opened.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        // Binding the decor view after setContentView fills the @BindView fields and wires the
        // three click handlers; until then those fields are null.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick(R.id.btBack)
    public void onClickBack() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick falls through to the not-picked toast. The request code is never
        // checked.
        if (resultCode == RESULT_OK) {
            this.imageUri = intent.getData();
            // The stream is closed after the decode; a successful decode returns early so no
            // toast shows.
            try (InputStream stream = getContentResolver().openInputStream(this.imageUri)) {
                // decodeStream returns null for data it cannot decode, which clears the preview
                // rather than throwing.
                this.imgFeedback.setImageBitmap(BitmapFactory.decodeStream(stream));
                return;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this, getResources().getString(R.string.txt_you_have_not_picked_image), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.lvAddImage)
    public void onClickAddImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The result arrives in onActivityResult, which stores the URI and shows the preview.
        startActivityIfNeeded(intent, 10001);
    }
}
