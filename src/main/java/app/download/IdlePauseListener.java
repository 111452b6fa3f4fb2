/*
 * Lifecycle listener for cloud downloads that accepts a task and ignores pauses.
 */
package app.download;

import com.zenmeto.tiktokdownloader.application.App.CloudDownloadTask;

import downloader.LifecycleListener;

public class IdlePauseListener implements LifecycleListener {
    public IdlePauseListener(CloudDownloadTask downloadTask) {
    }

    @Override
    public void onPause() {
    }
}
