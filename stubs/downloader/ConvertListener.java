// Stand-in for PRDownloader's OnDownloadListener (com.mindorks.android:prdownloader, not served).
package downloader;

/**
 * Told on the main thread when a download has finished or failed.
 */
public interface ConvertListener {
    void onComplete();

    void onError(ConvertError error);
}
