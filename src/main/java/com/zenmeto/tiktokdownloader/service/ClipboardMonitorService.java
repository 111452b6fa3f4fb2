/*
 * Watches the system clipboard while the service exists and opens MainActivity with a copied
 * TikTok link. onCreate registers clipChangeListener and onDestroy removes it, so callbacks only
 * arrive in between. On each change the listener takes the first clip item's text and extracts a
 * URL with MediaUtils into lastLink. If that URL contains "tiktok" and a running task belongs to
 * this app, it starts MainActivity with the link as the tiktok_link extra.
 */
package com.zenmeto.tiktokdownloader.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.zenmeto.tiktokdownloader.activity.MainActivity;

import java.util.List;

import app.util.MediaUtils;

public class ClipboardMonitorService extends Service {

    public ClipboardManager clipboardManager;
    /**
     * Overwritten with the extracted URL on every text clip change, whether or not it contains
     * tiktok.
     */
    public String lastLink = "";


    /**
     * Returning null means the service cannot be bound and runs only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public ClipboardManager.OnPrimaryClipChangedListener clipChangeListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                boolean appInForeground = false;

                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getText())) {
                            String itemText = item.getText().toString();
                            lastLink = MediaUtils.extractUrl(itemText);
                            // A case-sensitive substring match, so any URL with tiktok anywhere in
                            // it passes.
                            if (!TextUtils.isEmpty(lastLink) && lastLink.contains("tiktok")) {

                                Context context = getApplicationContext();
                                ActivityManager activityManager = (ActivityManager) context.getSystemService( ACTIVITY_SERVICE );
                                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
                                // Treats the app as present when any returned task's base activity
                                // belongs to this package, compared without case.
                                for (ActivityManager.RunningTaskInfo info: tasks) {
                                    if (context.getPackageName().equalsIgnoreCase(info.baseActivity.getPackageName())){
                                        appInForeground = true;
                                        break;
                                    }
                                }

                                if (appInForeground) {
                                    // NEW_TASK is required to start an activity from a service
                                    // context; SINGLE_TOP with CLEAR_TOP hands the link to an
                                    // existing MainActivity by clearing activities above it
                                    // instead of stacking a second copy.
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class).
                                            putExtra("tiktok_link", lastLink)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        }
                    }


                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (clipboardManager != null)
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
    }


}
