package com.zenmeto.tiktokdownloader.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.UserModel;

import app.download.CancelDownloadListener;
import app.download.CompletedDownloadListener;
import app.download.IdlePauseListener;
import app.download.ModelCompletedDownloadListener;
import app.download.ModelProgressUpdateListener;
import app.download.ModelStartDownloadListener;
import app.download.ProgressUpdateListener;
import app.download.StartDownloadListener;
import app.model.AppConfig;
import app.model.CloudVideoItem;
import app.model.VideoInfo;
import app.util.MediaUtils;

import e.e.l.d_2;

import java.io.File;

/**
 * Holds a static application context for the static helpers below. None of them may run before
 * onCreate has set appContext.
 */
public class App extends MultiDexApplication {
    public static Context appContext;

    /**
     * Returns the saved ad config only if it is present, parses, and has all four ad keys
     * non-empty. In every other case it builds defaults.
     */
    public static AppConfig getAdConfig() {
        String fromSaved = appContext.getSharedPreferences(appContext.getPackageName(), 0).getString("ad_model", "");

        // A parse failure is printed and then handled the same as having no saved config.
        try {
            if (!TextUtils.isEmpty(fromSaved)) {
                AppConfig config = e.f.b.d.a.N0().b(fromSaved, AppConfig.class);
                if (!TextUtils.isEmpty(config.bannerKey) && !TextUtils.isEmpty(config.interstitialKey) && !TextUtils.isEmpty(config.nativeKey) && !TextUtils.isEmpty(config.rewardedVideoKey)) {
                    return config;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default config: every flag is false, with an empty string, 10 and the app version. The
        // four keys come from string resources, in the order interstitial, native, banner,
        // rewarded video.
        return new AppConfig(false, false, "", false, false, false, false, false, false, false, false, false, false, false, false, false, false, 10, MediaUtils.getAppVersion(appContext), appContext.getResources().getString(R.string.txt_ads_interstitial_key), appContext.getResources().getString(R.string.txt_ads_native_key), appContext.getResources().getString(R.string.txt_ads_banner_key), appContext.getResources().getString(R.string.txt_ads_rewarded_video_key));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        appContext = this.getApplicationContext();
        // Download library setup: timeouts, user agent, HTTP client and database
        e.e.j.a factory = new e.e.j.a();
        Context context = getApplicationContext();
        e.e.k.a holder = e.e.k.a.a;
        holder.b = 30000;
        holder.c = 30000;
        holder.d = "PRDownloader";
        holder.e = factory;
        holder.f = new e.e.h.a(context);
        ((e.e.g.b_2) e.e.g.a.a().b).c.execute(new e.e.m.a(30));
        e.e.k.b_2.a();
    }

    /**
     * Creates the download folder under external storage if needed, then builds and starts the
     * request off the main thread.
     */
    public static void downloadVideo(final VideoInfo video) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);

        (new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... Voids) {
                d_2 request = new d_2(
                        video.downloadUrl,
                        Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath(),
                        video.fileName
                );
                e.e.l.a task = new e.e.l.a(request);
                task.n = new ModelStartDownloadListener(this);
                task.o = new CancelDownloadListener(this);
                task.l = new ModelProgressUpdateListener(this);
                task.d(new ModelCompletedDownloadListener(this));
                return null;
            }
        }).execute();
    }

    /**
     * Same flow as downloadVideo, but for a CloudVideoItem and with the start, idle/pause,
     * progress and completed listeners.
     */
    public static void downloadMusic(final CloudVideoItem item) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);

        (new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... Voids) {
                d_2 request = new d_2(
                        item.getDownloadUrl(),
                        Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath(),
                        item.getFileName()
                );
                e.e.l.a task = new e.e.l.a(request);
                task.n = new StartDownloadListener(this);
                task.o = new IdlePauseListener(this);
                task.l = new ProgressUpdateListener(this);
                task.d(new CompletedDownloadListener(this));
                return null;
            }
        }).execute();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so a read right
     * after this sees the new value.
     */
    public static void setDownloadFrequency(int frequency) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), 0).edit();
        editor.putInt("app_frequency", frequency);
        editor.apply();
    }

    /**
     * The default is relative to the external storage root, and callers prepend that root, so any
     * stored value must start with "/".
     */
    public static String getDownloadPath() {
        return appContext.getSharedPreferences(appContext.getPackageName(), 0).getString("current_download_path", "/TTok/TTok Downloader");
    }

    /**
     * Returns "0" when no language has been saved.
     */
    public static String getLanguage() {
        return appContext.getSharedPreferences(appContext.getPackageName(), 0).getString("current_language", "0");
    }


    /**
     * Reads the default preferences file. The other settings here use the file named after the
     * package. Defaults to true.
     */
    public static boolean isAutoDownload() {
        boolean isAuto = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("is_auto_download", true);

        return isAuto;
    }

    /**
     * An absent or empty value gives a new UserModel. Nothing here catches a parse error, so it
     * reaches the caller.
     */
    public static UserModel getUserModel() {
        String fromSaved = appContext.getSharedPreferences(appContext.getPackageName(), 0).getString("user_model", "");

        return TextUtils.isEmpty(fromSaved) ? new UserModel() : e.f.b.d.a.N0().b(fromSaved, UserModel.class);
    }

    public static void setLanguage(String language) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), 0).edit();
        editor.putString("current_language", language);
        editor.apply();
    }

    /**
     * Stored in the same serialized form that getUserModel parses back.
     */
    public static void setUserModel(UserModel userModel) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), 0).edit();
        editor.putString("user_model", e.f.b.d.a.N0().f(userModel));
        editor.apply();
    }

}
