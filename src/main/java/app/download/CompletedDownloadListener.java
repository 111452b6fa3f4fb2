/*
 * Finishes a cloud download: reads the saved file's duration and size, stores them on the video,
 * inserts a row describing the video into the video table, then broadcasts "download_complete"
 * with the video id. A downloader error instead broadcasts "download_error". The broadcast is sent
 * after the database is closed, so receivers reacting to it can find the new row.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.application.App.CloudDownloadTask;

import app.database.VideoCacheStore;
import app.database.VideoDbHelper;
import app.model.CloudVideoItem;
import app.util.MediaUtils;

import downloader.ConvertError;
import downloader.ConvertListener;

import java.io.File;
import java.text.DecimalFormat;

public class CompletedDownloadListener implements ConvertListener {

    public final CloudDownloadTask downloadTask;

    public CompletedDownloadListener(CloudDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onComplete() {
        CloudVideoItem video = downloadTask.video;
        String duration = MediaUtils.getVideoDurationText(App.appContext, video.getPath());
        String filePath = video.getPath();
        File file = new File(filePath);
        long fileSizeInBytes = file.length();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String capacity;
        // Size text uses binary units with two decimals: 512000 bytes gives "500.00 KB", 5242880
        // gives "5.00 MB"; sizes of 1 TiB or more give an empty string.
        if ((float) fileSizeInBytes < 1 * 1024 * 1024) {
            capacity = (decimalFormat.format(fileSizeInBytes / (float) 1024) + " KB");
        } else if ((float) fileSizeInBytes < 1024 * 1024 * 1024) {
            capacity = (decimalFormat.format(fileSizeInBytes / (float) (1 * 1024 * 1024)) + " MB");
        } else if ((float) fileSizeInBytes < 1024L * 1024 * 1024 * 1024) {
            capacity = (decimalFormat.format(fileSizeInBytes / (float) (1024 * 1024 * 1024)) + " GB");
        } else {
            capacity = "";
        }
        // Set before the insert so the duration and capacity columns read the new values.
        video.setDuration(duration);
        video.setCapacity(capacity);
        VideoCacheStore cache = VideoCacheStore.getInstance();
        Context context = App.appContext;
        // Open the shared database helper, creating it on first use
        if (VideoDbHelper.instance == null) {
            VideoDbHelper.instance = new VideoDbHelper(context);
        }
        cache.database = VideoDbHelper.instance.getWritableDatabase();
        try {
            ContentValues c = new ContentValues();
            c.put("key_id", video.getId());
            c.put("key_name", video.getFileName());
            c.put("key_image", video.getThumbnail());
            c.put("key_duration", video.getDuration());
            c.put("key_capacity", video.getCapacity());
            c.put("key_url_online", video.getSourceUrl());
            c.put("key_url_offline", video.getPath());
            c.put("key_url_download", video.getDownloadUrl());
            cache.database.insert("Table_VIDEO", null, c);
        } finally {
            cache.database.close();
        }
        Intent in = new Intent();
        in.setAction("download_complete");
        in.putExtra("video_id", video.getId());
        downloadTask.broadcaster.sendBroadcast(in);
    }

    @Override
    public void onError(ConvertError e) {
        Intent in = new Intent();
        in.setAction("download_error");
        in.putExtra("video_id", downloadTask.video.getId());
        downloadTask.broadcaster.sendBroadcast(in);
    }

}
