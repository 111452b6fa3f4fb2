/*
 * Finishes a model download: records the file's duration on the model, stores the whole model as
 * JSON keyed by its id, then broadcasts "download_complete". A downloader error broadcasts
 * "download_error" instead. The duration is set before serialising so the stored JSON includes it,
 * and the database handle is closed before the broadcast.
 */
package app.download;

import android.content.ContentValues;
import android.content.Intent;

import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.application.App.ModelDownloadTask;

import app.database.CacheDbHelper;
import app.database.CacheStore;
import app.model.VideoInfo;
import app.util.MediaUtils;

import downloader.ConvertError;
import downloader.ConvertListener;
import json.JsonMapper;

public class ModelCompletedDownloadListener implements ConvertListener {

    public final ModelDownloadTask downloadTask;

    public ModelCompletedDownloadListener(ModelDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onComplete() {
        String duration = MediaUtils.getVideoDurationText(App.appContext, downloadTask.video.filePath);
        downloadTask.video.duration = duration;
        CacheStore cache = CacheStore.getInstance();
        VideoInfo video = downloadTask.video;
        cache.database = CacheDbHelper.getInstance(App.appContext).getWritableDatabase();
        try {
            // The whole model is stored serialized under a single column
            ContentValues c = new ContentValues();
            c.put("key_id", video.getId());
            c.put("key_model", JsonMapper.getMapper().toJson(video));
            cache.database.insert("Table_VIDEO", null, c);
        } finally {
            cache.database.close();
        }
        Intent in = new Intent();
        in.setAction("download_complete");
        in.putExtra("video_id", downloadTask.video.getId());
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
