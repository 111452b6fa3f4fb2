/*
 * Holds application-wide state and helpers. onCreate stores the application context in a static
 * field and sets global download timeouts, and the static methods below read or write settings
 * through that context. Settings live in a private SharedPreferences file named after the package;
 * only the auto-download flag comes from the default preferences. Each download runs an AsyncTask
 * that builds a DownloadRequest for the saved download folder and attaches start, pause, progress
 * and completion listeners, each given the task so it can reach the item and the
 * LocalBroadcastManager. Since appContext is set only in onCreate, no helper may run before the
 * application is created.
 */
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

import downloader.DownloadRequest;

import java.io.File;
import json.JsonMapper;

public class App extends MultiDexApplication {
    /**
     * Set once in onCreate; every static helper here dereferences it.
     */
    public static Context appContext;

    /**
     * Returns the saved config only if it parses and has all four ad unit ids. Otherwise,
     * including when nothing is stored or parsing throws, it builds a default with every flag
     * false, the number 10, the app version, and unit ids from string resources.
     */
    public static AppConfig getAdConfig() {
        String fromSaved = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).getString("ad_model", "");

        try {
            if (!TextUtils.isEmpty(fromSaved)) {
                AppConfig config = JsonMapper.getMapper().fromJson(fromSaved, AppConfig.class);
                // A config missing any one of the four ids is discarded whole, so a partial save
                // still yields the default.
                if (!TextUtils.isEmpty(config.bannerAdUnitId) && !TextUtils.isEmpty(config.interstitialAdUnitId) && !TextUtils.isEmpty(config.nativeAdUnitId) && !TextUtils.isEmpty(config.rewardedAdUnitId)) {
                    return config;
                }
            }
        } catch (Exception e) {
            // A parse failure is only printed; control falls through to the default below.
            e.printStackTrace();
        }

        return new AppConfig(false, false, "", false, false, false, false, false, false, false, false, false, false, false, false, false, false, 10, MediaUtils.getAppVersion(appContext), appContext.getResources().getString(R.string.txt_ads_interstitial_key), appContext.getResources().getString(R.string.txt_ads_native_key), appContext.getResources().getString(R.string.txt_ads_banner_key), appContext.getResources().getString(R.string.txt_ads_rewarded_video_key));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // The application context, not the Application itself, is kept, so the static field does
        // not depend on any activity.
        appContext = this.getApplicationContext();
        // Download library setup: timeouts and user agent
        downloader.DownloadTask.readTimeout = 30000;
        downloader.DownloadTask.connectTimeout = 30000;
        downloader.DownloadTask.userAgent = "PRDownloader";
    }

    /**
     * Creates the target folder, including any missing parents, and then queues the download off
     * the main thread.
     */
    public static void downloadVideo(final VideoInfo video) {
        // Example: with the default setting the folder is the external storage root followed by
        // /TTok/TTok Downloader. This works only because the saved path starts with a slash.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);

        // execute runs doInBackground on AsyncTask's default serial executor.
        new ModelDownloadTask(video, manager).execute();
    }

    /**
     * Builds and starts the request for one VideoInfo. The listeners reach the video and the
     * broadcaster through this task.
     */
    public static class ModelDownloadTask extends AsyncTask<Void, Void, Void> {
        public final VideoInfo video;
        public final LocalBroadcastManager broadcaster;

        public ModelDownloadTask(VideoInfo video, LocalBroadcastManager broadcaster) {
            this.video = video;
            this.broadcaster = broadcaster;
        }

        @Override
        protected Void doInBackground(Void... Voids) {
            // Pairs the video URL with the same folder downloadVideo created and with the
            // VideoInfo's file name.
            DownloadRequest request = new DownloadRequest(
                    video.videoUrl,
                    Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath(),
                    video.fileName
            );
            downloader.DownloadTask task = new downloader.DownloadTask(request);
            // This task uses the model-specific start, progress and completion listeners and a
            // cancel listener in the pause slot; CloudDownloadTask uses the plain ones.
            task.startListener = new ModelStartDownloadListener(this);
            task.pauseListener = new CancelDownloadListener(this);
            task.progressListener = new ModelProgressUpdateListener(this);
            // The three field listeners must be assigned before start, which receives the
            // completion listener directly.
            task.start(new ModelCompletedDownloadListener(this));
            // Returns right after start; no result goes to onPostExecute.
            return null;
        }
    }

    /**
     * Same folder setup as downloadVideo, for a cloud item.
     */
    public static void downloadCloudVideo(final CloudVideoItem item) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);

        new CloudDownloadTask(item, manager).execute();
    }

    /**
     * Same as ModelDownloadTask, for a CloudVideoItem.
     */
    public static class CloudDownloadTask extends AsyncTask<Void, Void, Void> {
        public final CloudVideoItem video;
        public final LocalBroadcastManager broadcaster;

        public CloudDownloadTask(CloudVideoItem video, LocalBroadcastManager broadcaster) {
            this.video = video;
            this.broadcaster = broadcaster;
        }

        @Override
        protected Void doInBackground(Void... Voids) {
            // URL and file name come from the item's getters rather than public fields.
            DownloadRequest request = new DownloadRequest(
                    video.getDownloadUrl(),
                    Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath(),
                    video.getFileName()
            );
            downloader.DownloadTask task = new downloader.DownloadTask(request);
            task.startListener = new StartDownloadListener(this);
            // IdlePauseListener fills the pause slot here, where ModelDownloadTask uses
            // CancelDownloadListener.
            task.pauseListener = new IdlePauseListener(this);
            task.progressListener = new ProgressUpdateListener(this);
            task.start(new CompletedDownloadListener(this));
            return null;
        }
    }

    /**
     * apply writes to disk in the background; a read right after it already sees the new value.
     */
    public static void setAppFrequency(int frequency) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt("app_frequency", frequency);
        editor.apply();
    }

    /**
     * The relative folder under external storage, defaulting to /TTok/TTok Downloader when nothing
     * is saved.
     */
    public static String getDownloadPath() {
        return appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).getString("current_download_path", "/TTok/TTok Downloader");
    }

    /**
     * The media API's video address; the video id is appended to it.
     */
    public static String getMediaApiUrl() {
        // Falls back to the built-in address until setMediaApiUrl stores one.
        return appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).getString("media_api_url", "https://media-api.example/video/");
    }

    public static void setMediaApiUrl(String url) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("media_api_url", url);
        editor.apply();
    }

    public static String getLanguage() {
        // Defaults to the string "0" when no language was saved.
        return appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).getString("current_language", "0");
    }


    /**
     * Reads the default preferences, not the package-named file the other helpers use, and
     * defaults to true.
     */
    public static boolean isAutoDownload() {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("is_auto_download", true);
    }

    public static UserModel getUserModel() {
        String fromSaved = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).getString("user_model", "");

        // Nothing stored yields a new UserModel; otherwise the JSON written by setUserModel is
        // parsed.
        return TextUtils.isEmpty(fromSaved) ? new UserModel() : JsonMapper.getMapper().fromJson(fromSaved, UserModel.class);
    }

    public static void setLanguage(String language) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("current_language", language);
        editor.apply();
    }

    public static void setUserModel(UserModel userModel) {

        SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE).edit();
        // Serialized to JSON under the same key getUserModel reads.
        editor.putString("user_model", JsonMapper.getMapper().toJson(userModel));
        editor.apply();
    }

}
