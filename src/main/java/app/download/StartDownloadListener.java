/*
 * When a cloud download becomes ready, broadcasts "download_start" with the video's id through the
 * task's broadcaster.
 */
package app.download;

import android.content.Intent;

import com.zenmeto.tiktokdownloader.application.App.CloudDownloadTask;

import downloader.ReadyListener;

public class StartDownloadListener implements ReadyListener {

    public final CloudDownloadTask downloadTask;

    public StartDownloadListener(CloudDownloadTask downloadTask) {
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
