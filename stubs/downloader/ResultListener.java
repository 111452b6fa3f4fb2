// Stand-in for PRDownloader's OnProgressListener (com.mindorks.android:prdownloader, not served).
package downloader;

/**
 * Told on the main thread after each block a download writes.
 */
public interface ResultListener {
    void onProgress(ResultData progress);
}
