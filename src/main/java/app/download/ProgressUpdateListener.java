/*
 * Forwards each cloud-download progress callback as a "progress_update" broadcast, nesting the
 * ResultData in a Bundle under "progress" and adding the video id for receivers.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;

import com.zenmeto.tiktokdownloader.application.App.CloudDownloadTask;

import downloader.ResultData;
import downloader.ResultListener;

public class ProgressUpdateListener implements ResultListener {
    public final CloudDownloadTask downloadTask;

    public ProgressUpdateListener(CloudDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onProgress(ResultData progress) {
        Intent in = new Intent();
        Bundle data = new Bundle();
        in.setAction("progress_update");
        data.putSerializable("progress", progress);
        in.putExtra("progress", data);
        in.putExtra("video_id", downloadTask.video.getId());
        downloadTask.broadcaster.sendBroadcast(in);
    }
}
