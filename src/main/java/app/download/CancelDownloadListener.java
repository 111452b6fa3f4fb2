/*
 * On the downloader's pause callback, broadcasts "download_cancel" with the video id through the
 * task's broadcaster, so receivers treat a paused model download as cancelled.
 */
package app.download;

import android.content.Intent;

import com.zenmeto.tiktokdownloader.application.App.ModelDownloadTask;

import downloader.LifecycleListener;

public class CancelDownloadListener implements LifecycleListener {

    public final ModelDownloadTask downloadTask;

    public CancelDownloadListener(ModelDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onPause() {
        Intent in = new Intent();
        in.setAction("download_cancel");
        in.putExtra("video_id", downloadTask.video.getId());
        downloadTask.broadcaster.sendBroadcast(in);
    }
}
