/*
 * Forwards each model-download progress callback as a "progress_update" broadcast: the ResultData
 * goes into a Bundle under "progress", that Bundle into the intent under "progress", alongside the
 * video id.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;

import com.zenmeto.tiktokdownloader.application.App.ModelDownloadTask;

import downloader.ResultData;
import downloader.ResultListener;

public class ModelProgressUpdateListener implements ResultListener {

    public final ModelDownloadTask downloadTask;

    public ModelProgressUpdateListener(ModelDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onProgress(ResultData progress) {
        Intent in = new Intent();
        Bundle data = new Bundle();
        in.setAction("progress_update");
        // Receivers must read the Bundle extra first, then the serializable inside it.
        data.putSerializable("progress", progress);
        in.putExtra("progress", data);
        in.putExtra("video_id", downloadTask.video.getId());
        downloadTask.broadcaster.sendBroadcast(in);
    }
}
