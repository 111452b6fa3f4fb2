/*
 * A WebView download listener that ignores every download a page starts. The HomeFragment passed
 * in is not kept.
 */
package app.listener;

import android.webkit.DownloadListener;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class EmptyDownloadListener implements DownloadListener {
    public EmptyDownloadListener(HomeFragment homeFragment) {
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    }
}
