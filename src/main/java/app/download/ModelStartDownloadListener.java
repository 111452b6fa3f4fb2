/*
 * When the downloader reports it is ready, broadcasts "download_start" with the model video's id
 * through the task's broadcaster.
 */
package app.download;

import android.content.Intent;

import com.zenmeto.tiktokdownloader.application.App.ModelDownloadTask;

import downloader.ReadyListener;

public class ModelStartDownloadListener implements ReadyListener {

    public final ModelDownloadTask downloadTask;

    public ModelStartDownloadListener(ModelDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onStart() {
        Intent in = new Intent();
        in.setAction("download_start");
        in.putExtra("video_id", downloadTask.video.getId());
        downloadTask.broadcaster.sendBroadcast(in);
    }
}
