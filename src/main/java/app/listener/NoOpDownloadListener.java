/*
 * A WebView download listener with an empty body, so downloads started by a page are dropped. The
 * HomeFragment argument is not kept.
 */
package app.listener;

import android.webkit.DownloadListener;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class NoOpDownloadListener implements DownloadListener {
    public NoOpDownloadListener(HomeFragment homeFragment) {
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    }
}
